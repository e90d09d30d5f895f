/*
 * Renders the label for a buy-packages button as white buttonMediumNormal text, read from
 * buy_packages_title and padded by 3 dp on every side.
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
fun RowScope.EmptyProductsButtonText() {
    Text(
        modifier = Modifier.padding(3.dp),
        text = stringResource(id = R.string.buy_packages_title),
        color = mycallColor().white,
        style = mycallTextStyle.buttonMediumNormal
    )
}
