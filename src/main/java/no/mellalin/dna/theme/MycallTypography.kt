/*
 * Groups the regular, medium and bold typography tokens, which are created once for each instance.
 */
package no.mellalin.dna.theme

import no.mellalin.dna.theme.mycall.typography.BaseTypographyTokens

class MycallTypography {
    val regular = BaseTypographyTokens.Regular()
    val medium = BaseTypographyTokens.Medium()
    val bold = BaseTypographyTokens.Bold()
}
