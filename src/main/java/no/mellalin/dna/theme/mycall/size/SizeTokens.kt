/*
 * Fixed dimension scale in dp, rising from xs2 at 4 to xl21 at 304; the numbers after xl skip
 * values, so xl10 follows xl8.
 */
package no.mellalin.dna.theme.mycall.size

import androidx.compose.ui.unit.dp

object SizeTokens {
    val xs = 8.dp
    val sm = 12.dp
    val md = 16.dp
    val lg = 20.dp
    val xl = 24.dp
    val xl2 = 32.dp
    val xl3 = 40.dp
    val xl4 = 48.dp
    val xl5 = 56.dp
    val xl6 = 64.dp
    val xl7 = 72.dp
    val xl8 = 80.dp
    val xl10 = 96.dp
    val xl12 = 128.dp
    val xl19 = 256.dp
    val xl21 = 304.dp
    /**
     * xs2 is declared last but is the smallest value.
     */
    val xs2 = 4.dp
}
