/*
 * Renders a Material 3 filled button with the library's size and color styling, optional start and
 * end icons, and a loading mode. The button reports presses into a shared interaction source. That
 * pressed flag, together with the chosen type, picks the colors. The style sets the shape and
 * padding, and it is also passed to the content.
 */
package no.mellalin.dna.components.molecules.buttons.regular

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults.ButtonType
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults.Size
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme

@Composable
fun MycallFilledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    style: ButtonStyle = Size.md(),
    type: ButtonType = ButtonType.PRIMARY_BLUE,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
) {
    // Remembered so the same source survives recomposition. The button writes its press
    // interactions here, and the next line reads them back as state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Loading replaces the text and icons with the loading content. It does not disable the
    // button, because enabled and onClick are still passed through unchanged.
    val buttonState =
        if (loading) MycallButtonState.Loading else MycallButtonState.Default(text, startIcon, endIcon)

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = style.shape,
        colors = MycallButtonDefaults.filledButtonColors(isPressed, type),
        elevation = elevation,
        interactionSource = interactionSource,
        contentPadding = style.paddingValues,
    ) {
        ButtonContent(
            state = buttonState,
            style = style,
        )
    }
}

@Preview
@Composable
private fun MycallFilledButtonPreview() {
    MycallTheme {
    }
}
