/*
 * Emits two list rows, first minute rollover and then data rollover, both marked with the X icon
 * instead of the green checkmark used by the buy items.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.mellalin.app.R
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.subscription.SubscriptionCardListItem

@Composable
fun KontantContentRolloverItems() {
    SubscriptionCardListItem(
        title = stringResource(id = R.string.kontant_content_minrollover),
        icon = McIcon.X
    )
    SubscriptionCardListItem(
        title = stringResource(id = R.string.kontant_content_data_rollover),
        icon = McIcon.X
    )
}
