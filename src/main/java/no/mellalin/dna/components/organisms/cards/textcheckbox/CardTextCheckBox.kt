/*
 * Draws a tappable card showing a checked or unchecked image beside a two-part text. The caller
 * owns the selection: the same `selected` flag picks the image and goes to SelectableCard, and
 * taps only call `onClick`. A preview renders one selected card inside the app theme.
 */
package no.mellalin.dna.components.organisms.cards.textcheckbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckBoxComponents.Body
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckBoxComponents.CheckedImage
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckBoxComponents.SelectableCard
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckBoxComponents.UncheckedImage
import no.mellalin.dna.compose.PreviewThemes
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.spacings

/**
 * `selected` defaults to true, so a caller that omits it always gets the checked look; nothing is
 * stored here, so `onClick` must change the caller's state for the image to flip.
 */
@Composable
fun CardTextCheckBox(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    boldText: String,
    restOfText: String,
    onClick: () -> Unit = {},
) {
    SelectableCard(modifier, selected, onClick) {
        Row(
            modifier = Modifier
                .padding(horizontal = spacings.md, vertical = spacings.lg)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.spacedBy(spacings.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // False shows UncheckedImage; the row keeps the same padding and spacing either way.
            if (selected) {
                CheckedImage()
            } else {
                UncheckedImage()
            }
            // Both text parts go to Body, which decides how they are styled.
            Body(boldText, restOfText)
        }
    }
}

@PreviewThemes
@Composable
private fun TextCheckBoxPreview() {
    MycallTheme {
        Column {
            Box(
                modifier = Modifier.padding(spacings.xl2)
            ) {
                CardTextCheckBox(
                    selected = true,
                    boldText = "I like",
                    restOfText = "this option"
                )
            }
        }
    }
}
