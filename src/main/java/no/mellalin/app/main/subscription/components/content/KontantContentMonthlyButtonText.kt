/*
 * Renders the monthly plan button label from plan_monthly_button as white buttonMediumNormal text.
 * It keeps the same 3 dp padding and style as the other button labels in this package.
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
fun RowScope.KontantContentMonthlyButtonText() {
    // The 3 dp padding adds equal space on all four sides of the text inside its row.
    Text(
        modifier = Modifier.padding(3.dp),
        text = stringResource(id = R.string.plan_monthly_button),
        color = mycallColor().white,
        style = mycallTextStyle.buttonMediumNormal
    )
}
