/*
 * Wraps the sample menu items in a themed Surface at the dropdown's default width, giving a static
 * view of the menu.
 */
package no.mellalin.dna.components.organisms.menus

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.mellalin.dna.theme.MycallTheme

@Composable
fun MenuSurfaceContent() {
    Surface(
        modifier = Modifier
            .padding(8.dp)
            .width(MycallDropdownMenuDefaults.defaultWidth),
        shape = MycallTheme.borderRadius.sm,
        color = MycallTheme.colors.bgDefault,
        contentColor = MycallTheme.colors.brandBlue,
        tonalElevation = 0.dp,
        shadowElevation = 3.dp,
        border = null
    ) {
        MenuItemsContent()
    }
}
