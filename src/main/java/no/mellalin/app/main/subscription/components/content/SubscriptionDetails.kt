/*
 * Shows a subscription's details in one of two layouts. The first product in the list decides
 * which: if its productId is "1", only KontantContent is shown, and its click opens the top-up
 * package list. Otherwise the screen shows a title and a SubscriptionContent. That content gets
 * its price text from price and a renewal subtitle chosen from the PACKAGE and paused flags, and
 * its callbacks are passed through to the caller's navigation lambdas.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun SubscriptionDetails(
    products: List<UserProduct>?,
    isProductSubscriptionAlsoPaused: Boolean,
    productDisplayName: String?,
    usages: List<String>?,
    messagePackage: Double?,
    prefixUsageMaxConsumption: UserProduct?,
    isKontantProduct: Boolean,
    goListCallingCredits: () -> Unit = {},
    goListTopUpPackages: () -> Unit = {},
    goShowCustomTopUpScreen: (productPrice: Double) -> Unit = {},
) {
    // Only the first product is checked. A null or empty list gives null here, so the else branch
    // runs and the price shows "N/A".
    val firstProduct = products?.firstOrNull()
    // PACKAGE products get no renewal subtitle and have the change button hidden.
    val isProgradeProduct = firstProduct?.productCategory == "PACKAGE"
    if (firstProduct?.productId == "1") {
        KontantContent(onClick = goListTopUpPackages)
    } else {
        // Despite its name, this holds the resolved string text and not a resource id, and it is
        // passed in as renewalDate.
        val productPriceUnitStringId =
            if (isProgradeProduct) null
            else if (isProductSubscriptionAlsoPaused)
                stringResource(R.string.subscription_renews_subtitle_prepaid)
            else
                stringResource(R.string.subscription_renews_subtitle_postpaid)
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                modifier = Modifier.padding(horizontal = 19.dp),
                text = productDisplayName ?: "N/A",
                style = mycallTextStyle.titleLarge,
                color = mycallColor().blue
            )
            // Stopping renewal goes to the calling credits list, and changing the subscription
            // goes to the top-up package list.
            SubscriptionContent(
                price = price(firstProduct),
                subscriptions = products,
                canStopRenewal = isKontantProduct,
                hideOverUsage = isProductSubscriptionAlsoPaused,
                includedUsps = usages,
                renewalDate = productPriceUnitStringId,
                overUsage = messagePackage,
                product = prefixUsageMaxConsumption,
                hideChangeButton = isProgradeProduct,
                onStopRenewal = { goListCallingCredits() },
                onChangeSubscription = { goListTopUpPackages() },
                onOverUsageChanged = goShowCustomTopUpScreen
            )
        }
    }
}

/**
 * A null product gives "N/A " with a trailing space. A product that is not a subscription also
 * ends in a space, because the monthly suffix becomes empty.
 */
@Composable
private fun price(product: UserProduct?) =
    "${product?.productPriceFormatted() ?: "N/A"} ${stringResource(R.string.each_month_text).takeIf { product?.isSubscription() == true } ?: ""}"

@Preview
@Composable
private fun Preview() {
    Column(Modifier.background(mycallColor().lavender)) {
        // The navigation callbacks are left out, so their default no-op lambdas are used.
        SubscriptionDetails(
            products = listOf(mockUserProduct),
            isProductSubscriptionAlsoPaused = true,
            isKontantProduct = true,
            productDisplayName = "Mycall EU+",
            usages = emptyList(),
            messagePackage = null,
            prefixUsageMaxConsumption = null,
        )
    }
}
