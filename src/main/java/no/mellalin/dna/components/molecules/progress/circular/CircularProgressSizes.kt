/*
 * Holds the icon size, ring diameter and stroke width that CircularProgress reads.
 */
package no.mellalin.dna.components.molecules.progress.circular

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
class CircularProgressSizes(
    val icon: Dp,
    val size: Dp,
    val strokeWidth: Dp,
)
