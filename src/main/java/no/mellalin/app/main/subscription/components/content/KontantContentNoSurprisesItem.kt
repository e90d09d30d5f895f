/*
 * Emits one list row for the no-surprises text, marked with the INFO icon rather than the green
 * checkmark used by the buy items.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.mellalin.app.R
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.subscription.SubscriptionCardListItem

@Composable
fun KontantContentNoSurprisesItem() {
    SubscriptionCardListItem(
        title = stringResource(id = R.string.kontant_content_no_surprises),
        icon = McIcon.INFO
    )
}
