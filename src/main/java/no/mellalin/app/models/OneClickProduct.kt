/*
 * Builds the display strings for a one-click purchase offer shown in a recycler list. The category
 * is parsed once from topupCategory when the object is built, and it decides which branch every
 * display method takes. Prices add the product's own price to the prices of all addons found in
 * productExtras. For mobile plans, the subtitle methods share the private helpers: when a country
 * can be found it becomes the subtitle and the minutes move to the additional subtitle; otherwise
 * the minutes are the subtitle.
 */
package no.mellalin.app.models

import android.content.Context
import no.mellalin.app.R
import no.mellalin.app.main.mobileplans.LutherSubscriptionProductComponent
import no.mellalin.app.main.mobileplans.ProductExtras
import no.mellalin.app.main.mobileplans.StringFormatter
import no.mellalin.app.utils.CountryUtil
import no.mellalin.app.utils.RecyclerUtil
import no.mellalin.app.utils.StringUtil

data class OneClickProduct(
        val productId: Int,
        val productOptionId: Int?,
        val topupCategory: String,
        val productDesc: String,
        val currentPrice: Double?,
        val userPrice: Double?,
        val countryCode: String?,
        val productComponents: List<LutherSubscriptionProductComponent>,
        var oneclickRank: Int?,
        var isLastRow: Boolean?,
        val productExtras: List<ProductExtras>?
) : RecyclerUtil.RenderModel {
    val category: TopupCategory = TopupCategory.fromString(StringUtil.nullToEmpty(topupCategory))
    /**
     * Computed once when the object is built; it is null when both prices are equal, which
     * includes both being null.
     */
    val originalPrice: String? = if (currentPrice != userPrice) StringUtil.formatMoney(currentPrice) else null

    private fun shortNameDisplayString(context: Context): String {
        // The match is case-insensitive and is checked before the category, so any product whose
        // description contains either word shows the usage string.
        return if ("mycash" in productDesc.lowercase() || "saldo" in productDesc.lowercase()) {
            context.getString(R.string.saldo_usage)
        } else {
            when (category) {
                TopupCategory.topupIdd -> {
                    val idd = productComponents.find { it.counterType == "MORO" || it.counterType == "MOROEU" }
                    // The amount is truncated through Double to Int, so 30.5 becomes "30 min - "
                    // followed by the country name; it falls back to "N/A" when no MORO or MOROEU
                    // component has an amount.
                    if (idd?.counterAmount != null) (idd.counterAmount?.toDouble()?.toInt().toString() + " min - ${countryCode?.let { CountryUtil.countryCodeToName(it) }}") else "N/A"
                }
                TopupCategory.data -> {
                    val gprs = productComponents.find { it.counterType == "GPRS" }
                    if (gprs != null) {
                        // The GPRS amount is formatted together with the component's own unit
                        // name; a missing amount gives "N/A".
                        gprs.counterAmount?.toDouble()?.let { StringFormatter.formatData2(it, gprs.unitName) }?.dataAndUnitString ?: "N/A"
                    } else {
                        "N/A"
                    }
                }
                TopupCategory.mobilePlan -> productDesc
                else -> "N/A"
            }
        }
    }

    fun priceDisplayString(): String {
        // Starts from userPrice, or 0.0 when it is null, and adds the userPrice of every addon
        // across all extras; for example 199.0 with addons of 49.0 and 10.0 gives 258.0 before
        // formatting.
        return StringUtil.formatMoney(productExtras.orEmpty().flatMap { it.productAddons }.fold(userPrice ?: 0.0) { acc, addon -> acc + addon.userPrice })
    }

    fun originalPriceDisplayString(): String? {
        // Adds up currentPrice values in the same way; returns null when currentPrice is null or
        // when the formatted total equals priceDisplayString, since the comparison is made on
        // formatted strings.
        return currentPrice?.let { StringUtil.formatMoney(productExtras.orEmpty().flatMap { addon -> addon.productAddons }.fold(it) { acc, i -> acc + i.currentPrice }).takeIf { str -> str != priceDisplayString() } }
    }

    fun oneClickBuyTitle(context: Context): String {
        return when (category) {
            TopupCategory.topupIdd -> {
                // When there is no country code, an IDD title falls back to the description.
                countryCode?.let { CountryUtil.countryCodeToName(it) } ?: productDesc
            }
            else -> shortNameDisplayString(context)
        }
    }

    private fun countrySubtitle(): String? {
        return if (category == TopupCategory.mobilePlan) {
            // Uses the country of the first addon in the first extra flagged
            // isRequiredToCondition; a null at any step gives null.
            productExtras?.
                firstOrNull { it.isRequiredToCondition }?.productAddons?.
                firstOrNull()?.countryCode?.let { CountryUtil.countryCodeToName(it) }
        } else {
            null
        }
    }

    private fun minutesSubtitle(context: Context): String? {
        val re = when (category) {
            TopupCategory.topupIdd -> {
                // The early return makes the whole function return null when there is no IDD
                // minutes component.
                val idd = productComponents.find { it.counterType == "MORO" || it.counterType == "MOROEU" } ?: return null
                StringFormatter.formatMinutesShort(idd.counterAmountRaw.toDouble(), "MIN").dataAndUnitString
            }
            TopupCategory.mobilePlan -> {
                val moroMain = productComponents.find { (it.counterType ?: "") == "MORO" }
                if (moroMain != null) {
                    // Unlimited is marked by the string "1" and not by a boolean.
                    if (moroMain.isUnlimited == "1") {
                        context.getString(R.string.free_usage)
                    } else {
                        StringFormatter.formatMinutesShort(moroMain.counterAmountRaw.toDouble(), "MIN").dataAndUnitString
                    }
                } else {
                    // Fall back to the minutes granted by the plan's addons
                    var minutesMain: String? = null
                    var minutesEu: String? = null
                    // Later addons overwrite earlier ones, so the last match wins; an EU addon
                    // that is not unlimited and has no positive amount is skipped.
                    for (extra in productExtras.orEmpty()) {
                        for (addon in extra.productAddons) {
                            val moroEuAddon = addon.productComponents.find { it.counterType == "MOROEU" }
                            if (moroEuAddon != null) {
                                if (moroEuAddon.isUnlimited == "1") {
                                    minutesEu = context.getString(R.string.free_usage)
                                } else if (moroEuAddon.counterAmountRaw > 0) {
                                    minutesEu = StringFormatter.formatMinutesEuShort(moroEuAddon.counterAmountRaw.toDouble(), "MIN").dataAndUnitString
                                }
                            }
                            val moroMainAddon = addon.productComponents.find { it.counterType == "MORO" }
                            if (moroMainAddon != null) {
                                minutesMain = if (moroMainAddon.isUnlimited == "1") {
                                    context.getString(R.string.free_usage)
                                } else {
                                    StringFormatter.formatMinutesShort(moroMainAddon.counterAmountRaw.toDouble(), "MIN").dataAndUnitString
                                }
                            }
                        }
                    }
                    // Joins the main minutes before the EU minutes with " + ", or returns null
                    // when neither was found.
                    listOfNotNull(minutesMain, minutesEu).takeIf { it.isNotEmpty() }?.joinToString(separator = " + ")
                }
            }
            else -> {
                null
            }
        }

        return re
    }

    fun oneClickSubtitle(context: Context): String? {
        return when (category) {
            TopupCategory.topupIdd -> {
                minutesSubtitle(context)
            }
            TopupCategory.mobilePlan -> {
                // The country takes priority, and the minutes are used only when no country is
                // found.
                countrySubtitle() ?: minutesSubtitle(context)
            }
            else -> {
                null
            }
        }
    }

    fun oneClickAdditionalSubtitle(context: Context): String? {
        return when (category) {
            TopupCategory.mobilePlan -> {
                // Returns minutes only when the country took the subtitle, so the minutes never
                // appear twice.
                if (countrySubtitle() != null) minutesSubtitle(context) else null
            }
            else -> {
                null
            }
        }
    }
}
