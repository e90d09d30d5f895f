package no.mellalin.dna.components.molecules.buttons.regular

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Immutable tells Compose these values never change after creation. The internal constructor keeps
 * creation inside this module, in MycallButtonDefaults.Size.
 */
@Immutable
class ButtonStyle internal constructor(
    val textStyle: TextStyle,
    val icon: Dp,
    val paddingValues: PaddingValues,
    val itemSpacing: Dp,
    val shape: Shape,
)
