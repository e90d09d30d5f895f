/*
 * Row extension that places nothing, for rows that need no content.
 */
package no.mellalin.dna.components.organisms.menus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.EmptyRowContent() {
}
