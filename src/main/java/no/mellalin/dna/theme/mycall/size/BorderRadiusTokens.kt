/*
 * Corner radius scale in dp, rising from xs at 4 to xl at 24.
 */
package no.mellalin.dna.theme.mycall.size

import androidx.compose.ui.unit.dp

object BorderRadiusTokens {
    val xs = 4.dp
    val sm = 8.dp
    val md = 12.dp
    val lg = 16.dp
    val xl = 24.dp
}
