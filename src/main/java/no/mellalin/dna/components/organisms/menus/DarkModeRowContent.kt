/*
 * Row content with a label and a switch, where the weighted label pushes the switch to the row's
 * end.
 */
package no.mellalin.dna.components.organisms.menus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import no.mellalin.dna.components.molecules.controls.MycallSwitch

@Composable
fun RowScope.DarkModeRowContent() {
    Text("Dark mode", modifier = Modifier.weight(1f))
    // The switch is fixed on checked, and its callback does nothing.
    MycallSwitch(checked = true, onCheckedChange = {})
}
