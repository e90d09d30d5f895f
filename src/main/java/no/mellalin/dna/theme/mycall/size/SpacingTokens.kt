/*
 * Spacing scale in dp whose names xs2 through xl6 hold the same values as the matching SizeTokens
 * entries. The two objects are separate, so changing one does not change the other.
 */
package no.mellalin.dna.theme.mycall.size

import androidx.compose.ui.unit.dp

object SpacingTokens {
    val xs2 = 4.dp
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
}
