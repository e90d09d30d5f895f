/*
 * Builds ready-made color and size sets for the circular progress indicator, with every default
 * read from MycallTheme. Each function is @Composable, so it can only be called from composition,
 * and any argument passed overrides just that one default. Colors come as a default and an
 * inverted set, and sizes in five steps from sm to xl2.
 */
package no.mellalin.dna.components.molecules.progress.circular

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import no.mellalin.dna.theme.MycallTheme

object CircularProgressDefaults {

    /**
     * Icon and progress share the blue button background by default, while the track takes that
     * button's foreground.
     */
    @Composable
    fun defaultColors(
        background: Color = MycallTheme.colors.bgSecondary,
        icon: Color = MycallTheme.colors.buttonPrimaryBlueBackground,
        progress: Color = MycallTheme.colors.buttonPrimaryBlueBackground,
        track: Color = MycallTheme.colors.buttonPrimaryBlueForeground
    ): CircularProgressColors = CircularProgressColors(
        background = background,
        icon = icon,
        progress = progress,
        track = track
    )

    /**
     * Background and track both take the secondary button foreground, and icon and progress the
     * secondary background. The icon parameter is named iconDefault, so callers must use that name
     * to override it.
     */
    @Composable
    fun invertedColors(
        background: Color = MycallTheme.colors.buttonSecondaryForeground,
        iconDefault: Color = MycallTheme.colors.bgSecondary,
        progress: Color = MycallTheme.colors.bgSecondary,
        track: Color = MycallTheme.colors.buttonSecondaryForeground
    ): CircularProgressColors = CircularProgressColors(
        background = background,
        icon = iconDefault,
        progress = progress,
        track = track
    )

    object Size {
        // Arguments reach CircularProgressSizes by position, so their order must stay width,
        // height, strokeWidth.
        @Composable
        fun sm(
            width: Dp = MycallTheme.sizes.md,
            height: Dp = MycallTheme.sizes.xl,
            strokeWidth: Dp = 2.dp
        ): CircularProgressSizes = CircularProgressSizes(width, height, strokeWidth)

        // Shares its width default with sm and differs only in height and stroke width.
        @Composable
        fun md(
            width: Dp = MycallTheme.sizes.md,
            height: Dp = MycallTheme.sizes.xl2,
            strokeWidth: Dp = 3.dp
        ): CircularProgressSizes = CircularProgressSizes(width, height, strokeWidth)

        @Composable
        fun lg(
            width: Dp = MycallTheme.sizes.xl,
            height: Dp = MycallTheme.sizes.xl4,
            strokeWidth: Dp = 4.dp
        ): CircularProgressSizes = CircularProgressSizes(width, height, strokeWidth)

        @Composable
        fun xl(
            width: Dp = MycallTheme.sizes.xl2,
            height: Dp = MycallTheme.sizes.xl5,
            strokeWidth: Dp = 5.dp
        ): CircularProgressSizes = CircularProgressSizes(width, height, strokeWidth)

        // Largest step; stroke width grows by 1 dp per step, from 2 dp at sm to 6 dp here.
        @Composable
        fun xl2(
            width: Dp = MycallTheme.sizes.xl3,
            height: Dp = MycallTheme.sizes.xl6,
            strokeWidth: Dp = 6.dp
        ): CircularProgressSizes = CircularProgressSizes(width, height, strokeWidth)
    }
}
