/*
 * Turns usage counter and category codes into display titles and builds the fragments that the
 * usage screens open for buying or topping up. Codes with no mapping get the literal "N/A" or a
 * generic "other" string instead of failing. The open functions only create and configure
 * fragments and leave showing them to the caller. A small Modifier extension adds a modifier only
 * when a condition holds.
 */
package no.mellalin.app.main.usage.components

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment

import no.mellalin.app.R
import no.mellalin.app.main.buy.cuttingedge.topup.TopUpScreen
import no.mellalin.app.main.buy.legacy.BuyListFragment
import no.mellalin.app.main.mobileplans.topup.BuyTopUpScreen
import no.mellalin.app.main.mobileregionpicker.BuyPackagesScreen
import no.mellalin.app.main.mobileregionpicker.CountryListScreen
import no.mellalin.app.main.mobileregionpicker.ListType
import no.mellalin.app.main.usage.CounterNameEnums
import no.mellalin.app.main.voucher.VoucherFragment
import no.mellalin.app.models.Usage
import no.mellalin.app.utils.CountryUtil

/**
 * Only "SALDO" has a title here; null or any other code returns the untranslated literal "N/A".
 */
@Composable
fun setPageTitleBasedOnBalance(destination: String?): String {
    return when (destination) {
        "SALDO" -> stringResource(R.string.card_content_usagecard_balance)
        else -> "N/A"
    }
}

/**
 * Null or an unknown category code falls through to the literal "N/A", the same as an unknown
 * balance code.
 */
@Composable
fun setPageTitleBasedOnCounterCategory(destination: String?): String {
    return when (destination) {
        "SMSMMS" -> stringResource(R.string.sms_mms_usage)
        "GPRS" -> stringResource(R.string.data_usage)
        "MO" -> stringResource(R.string.minutes_norway)
        "MORO" -> stringResource(R.string.minutes_roaming)
        else -> "N/A"
    }
}

@Composable
fun setTitleFromCounter(context: Context, usage: Usage): String {
    // valueOf throws for any name that is not an enum constant. The catch also traps anything that
    // prettyName throws, so every failure ends in the prefix fallback below.
    return try {
        CounterNameEnums.valueOf(usage.counterName).prettyName(context)
    } catch (e: Throwable) {
        // For a name such as "MOROGL_SE", the prefix is stripped to "SE" and that code is passed
        // to CountryUtil.countryCodeToName. "MOROIDD_" names are handled the same way.
        if (usage.counterName.startsWith("MOROGL_")) {
            var country = usage.counterName.replace("MOROGL_", "")
            country = CountryUtil.countryCodeToName(country)
            country
        } else if (usage.counterName.startsWith("MOROIDD_")) {
            var country = usage.counterName.replace("MOROIDD_", "")
            country = CountryUtil.countryCodeToName(country)
            country
        } else {
            // Unknown names without either country prefix share one generic label.
            context.getString(R.string.counter_name_other)
        }
    }
}

fun openTopUpBalance(): Fragment {
    return TopUpScreen()
}

fun openBuyExtraMinutes(isPrepaid: Boolean): CountryListScreen {
    // The list type alone tells prepaid and postpaid extra-minute lists apart, and groupName is
    // always left empty.
    val type = if (isPrepaid) {
        ListType.EXTRA_MINUTES_PRE_PAID
    } else {
        ListType.EXTRA_MINUTES_POST_PAID
    }
    val args = Bundle()
    args.putString("groupName", "")
    args.putSerializable("listType", type)
    val countryListScreen = CountryListScreen()
    // The arguments are attached before the fragment is returned, so it can read them when it is
    // created.
    countryListScreen.arguments = args
    return countryListScreen
}

fun openMobilePlans(): Fragment {
    return BuyPackagesScreen()
}

fun openBuyDataPrePaid(): Fragment {
    return BuyTopUpScreen.newInstance(true, false, null)
}

fun openBuyDataPostPaid(): Fragment {
    val buyListFragment = BuyListFragment.newInstance()
    val bundle = Bundle()
    // The postpaid data purchase reuses the general buy list, and this flag is the only thing that
    // marks it as a data top-up.
    bundle.putBoolean("isDataTopUp", true)
    buyListFragment.arguments = bundle
    return buyListFragment
}

fun openVoucher(): Fragment {
    return VoucherFragment.newInstance()
}

/**
 * Returns the receiver unchanged when condition is false, so an optional modifier can stay inside
 * one chain, for example thenIf(selected) { padding(4.dp) }.
 */
fun Modifier.thenIf(condition: Boolean, other: Modifier.() -> Modifier): Modifier =
    if (condition) other(this) else this
