/*
 * Renders a round-capped circular progress indicator that spins with no progress value, sized and
 * colored from the given sizes and colors. A themed preview shows the default brand-blue, medium
 * spinner.
 */
package no.mellalin.dna.components.atoms.spinners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

import no.mellalin.dna.components.molecules.progress.circular.CircularProgressColors
import no.mellalin.dna.compose.PreviewThemes
import no.mellalin.dna.theme.MycallTheme

/**
 * The defaults come from SpinnerDefaults, so a bare call gives the primary colors at the md size.
 * sizes.size sets the indicator's whole box through the modifier, and strokeWidth sets the ring's
 * thickness inside that box.
 */
@Composable
fun Spinner(
  modifier: Modifier = Modifier,
  colors: CircularProgressColors = SpinnerDefaults.primaryColors(),
  sizes: SpinnerSizes = SpinnerDefaults.Size.md(),
) {
  // The inverted colors keep the visible arc color in track and the ring color in progress
  CircularProgressIndicator(
    modifier = modifier.size(sizes.size),
    color = colors.track,
    strokeWidth = sizes.strokeWidth,
    trackColor = colors.progress,
    strokeCap = StrokeCap.Round
  )
}

/**
 * The preview wraps the spinner in MycallTheme because its default colors and sizes read tokens
 * from that theme.
 */
@PreviewThemes
@Composable
private fun PreviewSpinner() {
  MycallTheme {
    Row(
      horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier.fillMaxWidth()
    ) {
      Spinner(
        colors = SpinnerDefaults.primaryColors()
      )
    }
  }
}
