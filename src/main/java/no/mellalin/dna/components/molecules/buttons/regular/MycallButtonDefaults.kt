package no.mellalin.dna.components.molecules.buttons.regular

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import no.mellalin.dna.theme.MycallTheme

/**
 * Tooling renders this in both light and dark themes. Nothing calls it directly, hence the
 * suppression.
 */
@PreviewLightDark
@Composable
@Suppress("UnusedPrivateMember")
private fun Preview() {
    MycallTheme {
    }
}
