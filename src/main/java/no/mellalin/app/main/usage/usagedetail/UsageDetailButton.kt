/*
 * Draws a full-width, elevated, clickable card for one UsageScreenButton entry, laid out as a row
 * of optional icon, title and trailing right icon. The entry supplies the resources and is passed
 * back through onClick, so one handler can serve many of these buttons and branch on which entry
 * was tapped.
 */
package no.mellalin.app.main.usage.usagedetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mellalin.app.R
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

@Composable
fun UsageDetailButton(item: UsageScreenButton,
                      onClick: (UsageScreenButton) -> Unit = {}) {
    // The lambda forwards the same item to the caller, and the default onClick ignores the click.
    McCard(modifier = Modifier.fillMaxWidth(), elevation = CardDefaults.cardElevation(defaultElevation = 8.dp), onClick = { onClick.invoke(item) }) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(18.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The image is added only when iconResId is non-null, and its content description is a
            // fixed general-information string rather than the title.
            item.iconResId?.let {
                Image(painter = painterResource(id = it), stringResource(R.string.general_information))
            }

            // weight(1f) lets the title take all the width left after the icons, which pushes the
            // trailing icon to the right edge.
            Text(text = stringResource(item.titleResId), modifier = Modifier.weight(1f),
                color = mycallColor().blue, style = mycallTextStyle.buttonMediumNormal)

            McIconImage(style = McIcon.RIGHT)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun UsageDetailButtonPreview() {
    UsageDetailButton(UsageScreenButton.BUY_INTERNATIONAL_MINUTES)
}


@Preview(showBackground = true)
@Composable
fun UsageDetailButtonPreviewWithIcon() {
    UsageDetailButton(UsageScreenButton.BUY_PRODUCTS)
}
