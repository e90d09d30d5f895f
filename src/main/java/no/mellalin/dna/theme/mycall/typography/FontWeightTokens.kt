/*
 * Maps three weight names to Compose FontWeight constants; regular maps to FontWeight.Normal.
 */
package no.mellalin.dna.theme.mycall.typography

import androidx.compose.ui.text.font.FontWeight

object FontWeightTokens {
    val medium = FontWeight.Medium
    val bold = FontWeight.Bold
    val regular = FontWeight.Normal
}
