/*
 * Names the forced light or dark mode; isDark is true only for DARK.
 */
package no.mellalin.dna.theme

enum class MycallThemeOverride {
    DARK,
    LIGHT;

    fun isDark(): Boolean = this == DARK
}
