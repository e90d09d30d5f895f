package no.mellalin.dna.theme

import androidx.compose.runtime.Composable

/**
 * Mycall App Theme Object
 *
 * [colors] - Get the current application color scheme
 *
 * [borderRadius] - Get the current application border radius
 *
 * [spacing] - Get the current application spacing
 *
 * [sizes] - Get the current application sizes
 *
 * [typography] - Get the current application typography
 *
 * [themeOverride] - Get the current forced theme override
 *
 */
object MycallTheme {

    /**
     * Each getter reads a CompositionLocal, so it only works inside a composable and returns that
     * local's default from Theme.kt when no MycallTheme encloses the caller.
     */
    val colors: MycallColorScheme
        @Composable
        get() = LocalMycallColors.current

    val borderRadius: MycallShapes
        @Composable
        get() = LocalMycallShapes.current

    val sizes: MycallSizes
        @Composable
        get() = LocalMycallSizes.current

    val spacing: MycallSpacing
        @Composable
        get() = LocalMycallSpacing.current

    val themeOverride: MycallThemeOverride
        @Composable
        get() = LocalThemeOverride.current

    val typography: MycallTypography
        @Composable
        get() = LocalMycallTypography.current
}
