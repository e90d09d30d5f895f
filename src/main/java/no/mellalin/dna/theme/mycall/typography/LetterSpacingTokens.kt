/*
 * Letter spacing in sp for each size name, rising from 0.11 for xs2 to 0.28 for xl3;
 * BaseTypographyTokens reads each value under the matching style name.
 */
package no.mellalin.dna.theme.mycall.typography

import androidx.compose.ui.unit.sp

object LetterSpacingTokens {
    val xl3 = (0.28).sp
    val xl2 = (0.24).sp
    val xl = (0.20).sp
    val lg = (0.18).sp
    val md = (0.16).sp
    val sm = (0.14).sp
    val xs = (0.12).sp
    val xs2= (0.11).sp
}
