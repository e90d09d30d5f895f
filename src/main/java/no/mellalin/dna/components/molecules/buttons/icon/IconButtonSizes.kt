/*
 * Holds the icon size and the container size, exposed as icon and size.
 */
package no.mellalin.dna.components.molecules.buttons.icon

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
class IconButtonSizes(
    iconSize: Dp, containerSize: Dp
) {
    val icon: Dp = iconSize
    val size: Dp = containerSize
}
