/*
 * Draws one full-width profile menu row as a clickable card: the model's icon, the model's name in
 * the middle and a trailing icon. Tapping the card passes the same model back through onClick, so
 * the caller decides what happens. The trailing icon depends on destinationIntent. An
 * ExternalBrowser intent shows an external-link icon. Any other value, including null, shows a
 * right arrow.
 */
package no.mellalin.app.main.profile.cuttingedge.profilemenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp
import no.mellalin.app.main.common.McCard
import no.mellalin.app.main.common.McIcon
import no.mellalin.app.main.common.McIconImage
import no.mellalin.app.main.common.mcShadow
import no.mellalin.app.ui.theme.mycallColor
import no.mellalin.app.ui.theme.mycallTextStyle

/**
 * With the defaults, the composable renders the mock model with a no-op click.
 */
@Composable
fun ProfileMenuButton(
    model: ProfileMenuButtonModel = ProfileMenuButtonModelMock().mock,
    onClick: (model: ProfileMenuButtonModel) -> Unit = {},
) {
    McCard(
        modifier = Modifier.fillMaxWidth().mcShadow(),
        8.dp,
        onClick = { onClick(model) },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(18.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically

        ) {
            McIconImage(
                style = model.icon,
                color = mycallColor().darkBlue
            )
            Text(
                modifier = Modifier.weight(1f),
                text = model.name,
                style = mycallTextStyle.buttonMediumNormal,
                color = mycallColor().blue
            )
            McIconImage(
                style = when (model.destinationIntent) {
                    is ProfileMenuIntent.ExternalBrowser -> McIcon.EXTERNAL_LINK
                    else -> McIcon.RIGHT
                }
            )
        }
    }
}

@Composable
@PreviewFontScale
fun ProfileMenuButtonPreview() {
    Box(
        modifier = Modifier
            .background(mycallColor().lavender)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // This model has no intent, so the preview shows the right arrow.
        ProfileMenuButton(
            model = ProfileMenuButtonModel("Test", McIcon.INFO)
        )
    }
}
