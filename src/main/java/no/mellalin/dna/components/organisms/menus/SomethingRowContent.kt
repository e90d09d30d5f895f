/*
 * Row content with a label and a trailing close icon, where the weighted label takes the leftover
 * width.
 */
package no.mellalin.dna.components.organisms.menus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import no.mellalin.dna.R

@Composable
fun RowScope.SomethingRowContent() {
    Text("Something", modifier = Modifier.weight(1f))
    // A null content description makes accessibility services treat the icon as decorative.
    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
}
