/*
 * Renders the change-subscription button label as white buttonMediumNormal text with 3 dp padding.
 * It reads subscription_card_change_subscription through stringResource, so the text follows the
 * current locale.
 */
package no.mellalin.app.main.subscription.components.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun RowScope.SubscriptionChangeButtonText() {
    Text(
        modifier = Modifier.padding(3.dp),
        text = stringResource(id = R.string.subscription_card_change_subscription),
        color = mycallColor().white,
        style = mycallTextStyle.buttonMediumNormal
    )
}
