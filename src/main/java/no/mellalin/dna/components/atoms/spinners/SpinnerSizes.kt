package no.mellalin.dna.components.atoms.spinners

import androidx.compose.ui.unit.Dp

/**
 * Size configuration for a spinner.
 *
 * Defines the diameter and stroke width for a spinner visual representation.
 * Use [SpinnerDefaults] to access preset sizing configurations.
 *
 * @property size The diameter of the spinner circle
 * @property strokeWidth The thickness of the spinner arc stroke
 */
data class SpinnerSizes(
    val size: Dp,
    val strokeWidth: Dp,
)
