/*
 * Supplies ready-made color sets and size presets for Spinner. Each color function calls
 * CircularProgressDefaults.invertedColors, passing the wanted arc color as track and the ring
 * color as progress, and Spinner swaps those back when it draws. The nested Size object maps five
 * presets to theme size tokens, each with a stroke width that grows with the size.
 */
package no.mellalin.dna.components.atoms.spinners

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import no.mellalin.dna.components.molecules.progress.circular.CircularProgressColors
import no.mellalin.dna.components.molecules.progress.circular.CircularProgressDefaults
import no.mellalin.dna.theme.MycallTheme

object SpinnerDefaults {
  /**
   * By default the arc follows the ambient content color on a transparent ring. containerColor is
   * passed on as iconDefault, and trackColor becomes the ring drawn behind the arc.
   */
  @Stable
  @Composable
  fun defaultColors(
    containerColor: Color = Color.Transparent,
    contentColor: Color = LocalContentColor.current,
    trackColor: Color = Color.Transparent,
  ): CircularProgressColors = CircularProgressDefaults.invertedColors(
    iconDefault = containerColor,
    progress = trackColor,
    track = contentColor
  )

  @Stable
  @Composable
  fun primaryColors(): CircularProgressColors = CircularProgressDefaults.invertedColors(
    iconDefault = Color.Transparent,
    progress = Color.Transparent,
    track = MycallTheme.colors.brandBlue
  )

  /**
   * Returns the same brand-blue arc on a transparent ring as primaryColors.
   */
  @Stable
  @Composable
  fun primaryInvertedColors(): CircularProgressColors = CircularProgressDefaults.invertedColors(
    iconDefault = Color.Transparent,
    progress = Color.Transparent,
    track = MycallTheme.colors.brandBlue
  )

  @Stable
  @Composable
  fun secondaryColors(): CircularProgressColors = CircularProgressDefaults.invertedColors(
    iconDefault = Color.Transparent,
    progress = Color.Transparent,
    track = MycallTheme.colors.supportingLavender
  )

  /**
   * Returns the same lavender arc on a transparent ring as secondaryColors.
   */
  @Stable
  @Composable
  fun secondaryInvertedColors(): CircularProgressColors = CircularProgressDefaults.invertedColors(
    iconDefault = Color.Transparent,
    progress = Color.Transparent,
    track = MycallTheme.colors.supportingLavender
  )

  /**
   * Each preset builds a SpinnerSizes whose size and stroke can be overridden by argument. For
   * example, md() uses the xl2 theme size with a 3 dp stroke and is Spinner's default.
   */
  @Stable
  object Size {
    // xs is the smallest preset: the md theme size with a 2 dp stroke, the same stroke as sm.
    @Stable
    @Composable
    fun xs(
      size: Dp = MycallTheme.sizes.md,
      strokeWidth: Dp = 2.dp,
    ) = SpinnerSizes(size = size, strokeWidth = strokeWidth)
    @Stable
    @Composable
    fun sm(
      size: Dp = MycallTheme.sizes.lg,
      strokeWidth: Dp = 2.dp,
    ) = SpinnerSizes(size = size, strokeWidth = strokeWidth)
    @Stable
    @Composable
    fun md(
      size: Dp = MycallTheme.sizes.xl2,
      strokeWidth: Dp = 3.dp,
    ) = SpinnerSizes(size = size, strokeWidth = strokeWidth)
    @Stable
    @Composable
    fun lg(
      size: Dp = MycallTheme.sizes.xl4,
      strokeWidth: Dp = 4.dp,
    ) = SpinnerSizes(size = size, strokeWidth = strokeWidth)
    // xl pairs the largest token used here, xl6, with the thickest stroke, 6 dp.
    @Stable
    @Composable
    fun xl(
      size: Dp = MycallTheme.sizes.xl6,
      strokeWidth: Dp = 6.dp,
    ) = SpinnerSizes(size = size, strokeWidth = strokeWidth)
  }
}
