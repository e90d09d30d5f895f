/*
 * Builds the Compose body of a subscription screen from a list of user products and ready-made
 * strings. SubscriptionContent lays out three parts top to bottom: a monthly card built from the
 * first product, a card of other included items with price and renewal rows, and the action
 * buttons. It holds no state of its own. Button taps and over-usage edits leave only through the
 * callback parameters.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.subscription.OverUsageCard
import no.mellalin.app.main.subscription.SubscriptionCardListItem
import no.mellalin.app.main.subscription.SubscriptionDetailCard
import no.mellalin.app.models.ProductStatus
import no.mellalin.app.models.api.userproduct.UserProduct
import no.mellalin.app.models.api.userproduct.daysUntilRenewalString
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

// Displays the main content for a subscription (information and action buttons)
@Composable
fun SubscriptionContent(
    subscriptions: List<UserProduct>?,
    hideOverUsage: Boolean = false,
    hideChangeButton: Boolean,
    includedUsps: List<String>?,
    price: String,
    renewalDate: String?,
    overUsage: Double?,
    product: UserProduct? = null,
    canStopRenewal: Boolean = false,
    onStopRenewal: () -> Unit = {},
    onChangeSubscription: () -> Unit = {},
    onOverUsageChanged: (newValue: Double) -> Unit = {}
) {
    // The outer column spaces the two cards and the button column 20dp apart. Each child adds its
    // own 19dp side padding.
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        MonthlyIncludedUSP(subscriptions = subscriptions)
        OtherIncludedUSP(
            included = includedUsps,
            overUsage = overUsage,
            hideOverUsage = hideOverUsage,
            price = price,
            renewalDate = renewalDate,
            subscriptions = subscriptions,
            onOverUsageChanged = onOverUsageChanged
        )
        Column(modifier = Modifier.padding(horizontal = 19.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Because && binds tighter than ||, this shows the button exactly when
            // hideChangeButton is false. For example, hideChangeButton=false gives !(false ||
            // false) = true, and true gives !(… || true) = false.
            if (!(product != null && hideChangeButton || hideChangeButton)) {
                ChangeSubscriptionButton(onClick = onChangeSubscription)
            }
            // canStopRenewal defaults to false, so callers must opt in to show this button.
            if (canStopRenewal) {
                StopRenewalButton(onClick = onStopRenewal)
            }
        }
    }
}

@Composable
private fun ChangeSubscriptionButton(
    onClick: () -> Unit = {}
) {
    // Fills the width and uses the theme blue, the same colour as the section headings.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = mycallColor().blue)
    ) { Text(stringResource(R.string.button_change_subscription)) }

}

@Composable
private fun StopRenewalButton(onClick: () -> Unit = {}) {
    // Uses a danger-coloured fill with a 2dp dangerText border to set this destructive action
    // apart from the blue change button.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = mycallColor().danger,
        ),
        border = BorderStroke(2.dp, mycallColor().dangerText)
    ) {
        Text(stringResource(R.string.button_stop_renewal))
    }
}

@Composable
private fun MonthlyIncludedUSP(subscriptions: List<UserProduct>?) {

    // Nothing is drawn, not even the heading, when subscriptions is null or empty. The first
    // product alone supplies the minutes and data rows.
    subscriptions?.firstOrNull()?.let { userProduct ->

        Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {

            Text(
                text = stringResource(id = R.string.subscription_card_monthly),
                modifier = Modifier.padding(horizontal = 19.dp),
                color = mycallColor().blue,
                style = mycallTextStyle.titleSmallNormal
            )

            SubscriptionDetailCard {

                // distinct drops repeated minute entries, so ["100 min", "100 min"] yields a
                // single row.
                userProduct.getMinutesList()?.distinct()?.forEach {
                    SubscriptionCardListItem(it, icon = McIcon.GREEN_CHECKMARK)
                }

                userProduct.getDataAmount()?.let {
                    SubscriptionCardListItem(it, icon = McIcon.GREEN_CHECKMARK)
                }

                // Scans the whole list, not just the first item, and takes the first product whose
                // mainProduct is "0" and whose status equals ProductStatus.ACTIVE_RECURRING. Its
                // description becomes one extra row. The lambda parameter shadows the outer
                // userProduct.
                subscriptions.firstOrNull { userProduct ->
                    userProduct.mainProduct == "0" && userProduct.productStatus.toInt() == ProductStatus.ACTIVE_RECURRING
                }?.let { activeProduct ->
                    SubscriptionCardListItem(
                        title = activeProduct.productDesc,
                        icon = McIcon.GREEN_CHECKMARK
                    )
                }

                // These two rows appear for every product shown, whatever its data.
                SubscriptionCardListItem(
                    title = stringResource(R.string.norway_unlimited_card_title),
                    icon = McIcon.GREEN_CHECKMARK
                )

                SubscriptionCardListItem(
                    title = stringResource(R.string.product_group_norway_unlimited_subtitle3),
                    icon = McIcon.GREEN_CHECKMARK
                )
            }
        }
    }
}

/**
 * Renders the also-included section and then the price, renewal date and days-until-renewal rows.
 * Each optional row drops out when its input is null, and the days row also drops out when its
 * string is empty.
 */
@Composable
private fun OtherIncludedUSP(
    modifier: Modifier = Modifier,
    included: List<String>?,
    overUsage: Double?,
    hideOverUsage: Boolean,
    price: String,
    renewalDate: String?,
    subscriptions: List<UserProduct>?,
    onOverUsageChanged: (newValue: Double) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {

        Text(
            text = stringResource(id = R.string.subscription_card_also_included),
            modifier = Modifier.padding(horizontal = 19.dp),
            color = mycallColor().blue,
            style = mycallTextStyle.titleSmallNormal
        )

        // The card is still drawn when included is null or empty, just with no rows.
        SubscriptionDetailCard {
            included?.forEach { item ->
                SubscriptionCardListItem(item, icon = McIcon.GREEN_CHECKMARK)
            }
        }

        // The over-usage card needs a value and must not be hidden. A null overUsage suppresses it
        // even when hideOverUsage is false.
        if (overUsage != null && !hideOverUsage) {
            OverUsageCard(overUsage, onOverUsageChanged)
        }

        Column(
            modifier = Modifier.padding(horizontal = 19.dp, vertical = 7.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Price is the only row here shown unconditionally.
            SubscriptionCardListItem(price, icon = McIcon.PRICE)

            renewalDate?.let { renewalDate ->
                SubscriptionCardListItem(renewalDate, icon = McIcon.CALENDAR)
            }

            // The context is read at this level so the list extension can look up localized text.
            val context = LocalContext.current
            subscriptions?.let {
                // The string is built twice, once to test and once to display. An empty result
                // skips the hourglass row entirely.
                if (subscriptions.daysUntilRenewalString(context).isNotEmpty()) {
                    SubscriptionCardListItem(
                        title = subscriptions.daysUntilRenewalString(context),
                        icon = McIcon.HOUR_GLASS
                    )
                }
            }
        }
    }
}

/**
 * The preview passes overUsage = null with hideOverUsage = true, so no over-usage card appears.
 * hideChangeButton = false and canStopRenewal = true, so both buttons appear.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    Column(
        modifier = Modifier.background(mycallColor().lavender),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val included = listOf("Minute rollover")
        SubscriptionContent(
            subscriptions = listOf(mockUserProduct),
            hideOverUsage = true,
            hideChangeButton = false,
            includedUsps = included,
            price = "200,- per month",
            renewalDate = "18 days until renewal",
            overUsage = null,
            canStopRenewal = true,
        )
    }
}
