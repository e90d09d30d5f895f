/*
 * Creates one shared instance of the app's own type scale and fills eight Material 3 text slots
 * from its regular-weight steps; slots left unset keep Material's defaults.
 */
package no.mellalin.dna.theme

import androidx.compose.material3.Typography

val Typography = MycallTypography()

val MaterialTypography = Typography(
    labelSmall = Typography.regular.xs2,
    labelMedium = Typography.regular.xs,
    bodyMedium = Typography.regular.sm,
    bodyLarge = Typography.regular.md,
    titleMedium = Typography.regular.lg,
    headlineSmall = Typography.regular.xl,
    headlineMedium = Typography.regular.xl2,
    displaySmall = Typography.regular.xl3
)
