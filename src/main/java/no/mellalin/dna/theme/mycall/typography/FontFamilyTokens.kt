/*
 * Defines one Compose font family from six bundled font resources: a normal and an italic face at
 * each of the Normal, Medium and Bold weights. When a TextStyle names this family together with a
 * weight and style, Compose selects the matching face. Every style in BaseTypographyTokens uses
 * this family.
 */
package no.mellalin.dna.theme.mycall.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import no.mellalin.dna.R

object FontFamilyTokens {
    val mycallGelionFontFamily = FontFamily(
        Font(R.font.mycall_gelion_regular, weight = FontWeight.Normal),
        Font(R.font.mycall_gelion_regularitalic, weight = FontWeight.Normal, style = FontStyle.Italic),
        Font(R.font.mycall_gelion_medium, weight = FontWeight.Medium),
        Font(R.font.mycall_gelion_mediumitalic, weight = FontWeight.Medium, style = FontStyle.Italic),
        Font(R.font.mycall_gelion_bold, weight = FontWeight.Bold),
        Font(R.font.mycall_gelion_bolditalic, weight = FontWeight.Bold, style = FontStyle.Italic),
    )
}
