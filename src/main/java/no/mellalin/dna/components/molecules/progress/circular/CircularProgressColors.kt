/*
 * Holds the four colors a circular progress indicator is drawn with.
 */
package no.mellalin.dna.components.molecules.progress.circular

import androidx.compose.ui.graphics.Color

class CircularProgressColors(
    val background: Color,
    val icon: Color,
    val progress: Color,
    val track: Color
)
