/*
 * Emits two list rows, each marked with a green checkmark: first the monthly price text, then the
 * buy-product text, always in that order.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.mellalin.app.R
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.subscription.SubscriptionCardListItem

@Composable
fun KontantContentBuyItems() {
    SubscriptionCardListItem(
        title = stringResource(id = R.string.kontant_content_monthprice),
        icon = McIcon.GREEN_CHECKMARK
    )
    SubscriptionCardListItem(
        title = stringResource(id = R.string.kontant_content_buyproduct),
        icon = McIcon.GREEN_CHECKMARK
    )
}
