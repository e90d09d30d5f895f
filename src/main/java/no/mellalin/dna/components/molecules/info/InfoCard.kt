/*
 * Renders a full-width bordered card whose colours are chosen by InfoCardType. One foreground
 * colour is used for the border, the title and the body text, and one background colour fills the
 * container. The title is optional and the body text is always shown. The preview covers
 * information with a title, error with a title, and information without a title.
 */
package no.mellalin.dna.components.molecules.info

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.shapes
import no.mellalin.dna.theme.spacings

@Composable
fun InfoCard(
    type: InfoCardType = InfoCardType.INFORMATION,
    title: String? = null,
    text: String,
) {
    // Both `when` expressions cover every InfoCardType value and have no else branch. Adding a new
    // type makes them fail to compile until it is given colours.
    val foreground = when (type) {
        InfoCardType.INFORMATION -> MycallTheme.colors.foregroundStatusInformation
        InfoCardType.ERROR -> MycallTheme.colors.foregroundStatusDanger
    }
    val background = when (type) {
        InfoCardType.INFORMATION -> MycallTheme.colors.backgroundStatusInformation
        InfoCardType.ERROR -> MycallTheme.colors.backgroundStatusDanger
    }
    // copy() replaces only containerColor and keeps the other default card colours. The 1dp border
    // takes the foreground colour, so the outline matches the text.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = shapes.sm,
        colors = CardDefaults.cardColors().copy(containerColor = background),
        border = BorderStroke(width = 1.dp, color = foreground),
    ) {
        Column(
            modifier = Modifier
                .padding(spacings.xs),
            verticalArrangement = Arrangement.spacedBy(spacings.xs2),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null title adds no Text at all, so the xs2 spacing appears only between children
            // that are actually present.
            title?.let {
                Text(
                    text = it,
                    color = foreground,
                    style = MycallTheme.typography.bold.md,
                )
            }
            // The body is set in the regular weight and the title in bold, both at the md size.
            Text(
                text = text,
                color = foreground,
                style = MycallTheme.typography.regular.md,
            )
        }
    }
}

@Preview
@Composable
private fun InfoCardPreview() {
    MycallTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(spacings.sm),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(spacings.sm)
                .fillMaxSize(),
        ) {
            InfoCard(
                type = InfoCardType.INFORMATION,
                title = "Vis Me Data New York",
                text = "Title of address",
            )
            InfoCard(
                type = InfoCardType.ERROR,
                title = "Vis Me2 Data New York",
                text = "Title of address2",
            )
            // Omitting title shows the body-only layout.
            InfoCard(
                type = InfoCardType.INFORMATION,
                text = "Title of address",
            )
        }
    }
}
