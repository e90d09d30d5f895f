/*
 * Renders the stop-renewal button label from stop_renewal_button. Unlike the sibling labels, it
 * uses the dangerText color instead of white, but keeps the 3 dp padding and buttonMediumNormal
 * style.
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
fun RowScope.StopRenewalButtonText() {
    Text(
        modifier = Modifier.padding(3.dp),
        text = stringResource(id = R.string.stop_renewal_button),
        color = mycallColor().dangerText,
        style = mycallTextStyle.buttonMediumNormal
    )
}
