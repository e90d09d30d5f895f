package no.mellalin.dna.compose

/**
 * Has the same simple name as Compose's Preview, so the imports decide which one applies.
 */
annotation class Preview

/**
 * Preview background color for `Dark mode`
 */
private val DARK_MODE_BG_COLOR = 0xFF030303
/**
 * Preview background color for `Light mode`
 */
private val LIGHT_MODE_BG_COLOR = 0xFFCEDDF6
