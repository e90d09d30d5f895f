package no.mellalin.dna.theme.mycall.typography

import androidx.compose.ui.unit.sp

/**
 * Scale line heights sit a few sp above the FontSizeTokens of the same name; lg and xl share a
 * font size but not a line height. The height_ tokens name their value in sp.
 */
object LineHeightTokens {
    val xs2 = 14.sp
    val xs = 16.sp
    val sm = 18.sp
    val md = 20.sp
    val lg = 24.sp
    val xl = 28.sp
    val xl2 = 32.sp
    val xl3 = 44.sp

    val height_22 = 22.sp
    val height_26 = 26.sp
}
