/*
 * Font sizes in sp, read by name by the typography styles.
 */
package no.mellalin.dna.theme.mycall.typography

import androidx.compose.ui.unit.sp

object FontSizeTokens {
    val xs2= 11.sp
    val xs = 12.sp
    val sm = 14.sp

    val md = 16.sp
    val lg = 20.sp
    val xl = 20.sp
    val xl2 = 26.sp
    val xl3 = 36.sp
    val xl4 = 48.sp
    val xl5 = 56.sp
    val xl6 = 64.sp
    val xl7 = 72.sp
    val xl8 = 80.sp

    /**
     * These sizes are named by their sp value instead of following the xs-to-xl scale.
     */
    val size18 = 18.sp
    val size22 = 22.sp
    val size24 = 24.sp
}
