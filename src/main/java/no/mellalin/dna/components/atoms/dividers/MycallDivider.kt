/*
 * Draws a thin brand-blue divider line, picking the horizontal or vertical Material 3 divider from
 * the flag and adding optional start padding to the caller's modifier.
 */
package no.mellalin.dna.components.atoms.dividers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import no.mellalin.dna.theme.MycallTheme

@Composable
fun MycallDivider(modifier: Modifier = Modifier, startPadding: Dp = 0.dp, horizontal: Boolean = true) {
    // Both branches share the 0.5 dp thickness and color. Start padding shortens a horizontal line
    // from its leading edge, but for a vertical line it shifts the line sideways.
    if (horizontal) {
        HorizontalDivider(
            modifier = modifier.padding(start = startPadding, top = 0.dp, end = 0.dp, bottom = 0.dp),
            thickness = 0.5.dp,
            color = MycallTheme.colors.brandBlue
        )
    } else {
        VerticalDivider(
            modifier = modifier.padding(start = startPadding, top = 0.dp, end = 0.dp, bottom = 0.dp),
            thickness = 0.5.dp,
            color = MycallTheme.colors.brandBlue
        )
    }
}
