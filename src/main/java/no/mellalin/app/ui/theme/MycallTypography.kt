/*
 * Bundles a fixed set of Compose TextStyle values into one read-only value, from which each style
 * is read by its property name.
 */
package no.mellalin.app.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * All 27 properties are constructor parameters without defaults, so every style must be supplied
 * when building one. As a data class it compares by value, and copy() can replace a single style
 * while keeping the rest.
 */
data class MycallTypography(
    val titleLarger: TextStyle,
    val titleLargeRegular: TextStyle,
    val titleLargeNormal: TextStyle,
    val titleLargeMedium: TextStyle,
    val titleExtraLargeMedium: TextStyle,
    val titleHugeNormal: TextStyle,
    val titleExtraLargeNormal: TextStyle,
    val titleLarge: TextStyle,
    val titleExtraLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleMediumW600: TextStyle,
    val titleNormal: TextStyle,
    val titleSmallNormal: TextStyle,
    val titleSmall: TextStyle,
    val titleExtraSmallMedium: TextStyle,
    val titleExtraSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMediumLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val button: TextStyle,
    val buttonMediumNormal: TextStyle,
    val buttonMediumMedium: TextStyle,
    val buttonMediumBold: TextStyle,
    val buttonMediumSmallNormal: TextStyle,
    val headerLarge: TextStyle,
    val headerLongX2Large: TextStyle
)
