/*
 * Declares one Compose font family that maps the normal, medium and bold weights to bundled font
 * resources.
 */
package no.mellalin.app.ui.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import no.mellalin.app.R

val MycallFont = FontFamily(
    Font(R.font.mycall_gelion, FontWeight.Normal),
    Font(R.font.mycall_gelion_medium, FontWeight.Medium),
    Font(R.font.mycall_gelion_bold, FontWeight.Bold),
)
