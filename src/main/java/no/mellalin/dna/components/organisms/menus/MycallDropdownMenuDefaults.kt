package no.mellalin.dna.components.organisms.menus

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Default widths for the dropdown menu.
 */
object MycallDropdownMenuDefaults {
    /**
     * Default width for both MycallDropdownMenu overloads.
     */
    val defaultWidth: Dp = 192.dp
    val expandedWidth: Dp = 256.dp
}
