/*
 * Picks dark or light values from one flag, colours the system bars, and provides Mycall tokens
 * through composition locals around MaterialTheme. The getters of the MycallTheme object read
 * those locals and fall back to the defaults declared here when no provider is above them. The
 * preview variant adds a window size class and forces the light theme.
 */
package no.mellalin.dna.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat

/**
 * These locals are static, so providing a new value recomposes the whole subtree below the
 * provider, not just the places that read it.
 */
val LocalMycallColors =
    staticCompositionLocalOf {
        MycallColorScheme()
    }
val LocalMycallTypography = staticCompositionLocalOf { Typography }
val LocalMycallShapes = staticCompositionLocalOf { shapes }
val LocalMycallSpacing = staticCompositionLocalOf { spacings }
val LocalMycallSizes = staticCompositionLocalOf { sizes }
val LocalThemeOverride = staticCompositionLocalOf { MycallThemeOverride.LIGHT }

/**
 * MycallTheme does not provide this local, so outside MycallPreviewTheme readers get this default,
 * which is computed from an unspecified size.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
val LocalWindowSizeClassProvider =
    staticCompositionLocalOf<WindowSizeClass> {
        WindowSizeClass.calculateFromSize(DpSize.Unspecified)
    }

@Composable
fun MycallTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // All three choices follow darkTheme, so the Material colours, the Mycall colours and the
    // override always agree.
    val materialColors = if (darkTheme) MaterialDarkColorScheme else MaterialLightColorScheme
    val colors = if (darkTheme) darkColorScheme else lightColorScheme
    val themeOverride = if (darkTheme) MycallThemeOverride.DARK else MycallThemeOverride.LIGHT
    val view = LocalView.current
    // System bar colors are only applied outside of layout previews
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bars are coloured again when
        // darkTheme flips. The cast requires the view's context to be an Activity itself.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = Color.Transparent.toArgb()
            window.navigationBarColor = colors.brandBlue.toArgb()
            // A light appearance means dark bar icons, which suit light backgrounds; hence
            // !darkTheme for the status bar, and light icons on the brand-blue navigation bar.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
            WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = false
        }
    }
    // MaterialTheme sits inside the providers, so content can read both the Mycall values and the
    // Material values.
    CompositionLocalProvider(
        LocalMycallColors provides colors,
        LocalMycallSpacing provides spacings,
        LocalMycallSizes provides sizes,
        LocalMycallTypography provides Typography,
        LocalMycallShapes provides shapes,
        LocalThemeOverride provides themeOverride,
    ) {
        MaterialTheme(
            colorScheme = materialColors,
            shapes = materialShapes,
            typography = MaterialTypography,
            content = content,
        )
    }
}

/**
 * Light theme for previews, with a window size class computed from the given size in dp
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun MycallPreviewTheme(
    width: Int,
    height: Int,
    content: @Composable () -> Unit,
) {
    // This is remembered without keys, so later changes to width or height keep the size from the
    // first composition.
    val dpSize =
        remember {
            DpSize(width.dp, height.dp)
        }

    // For example, 400 by 800 dp gives a Compact width class and a Medium height class.
    CompositionLocalProvider(
        LocalWindowSizeClassProvider provides WindowSizeClass.calculateFromSize(dpSize),
    ) {
        MycallTheme(darkTheme = false) {
            content.invoke()
        }
    }
}
