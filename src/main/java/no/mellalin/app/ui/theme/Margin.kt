/*
 * Holds shared spacing: a 24 dp gap from toolbar to content.
 */
package no.mellalin.app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Margin {
    val toolbarToContent: Dp = 24.dp
}
