/*
 * Renders a Material 3 outlined button with the same parameters and content handling as the filled
 * variant. It differs in its color source and adds a border. One remembered interaction source is
 * given to the button and watched for presses. The pressed flag, together with the type, selects
 * both the fill colors and the border. Setting loading swaps the text and icons for a loading
 * state.
 */
package no.mellalin.dna.components.molecules.buttons.regular

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults.ButtonType
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults.ButtonType.OUTLINED
import no.mellalin.dna.components.molecules.buttons.regular.MycallButtonDefaults.Size
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme

@Composable
fun MycallOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    loading: Boolean = false,
    enabled: Boolean = true,
    style: ButtonStyle = Size.md(),
    type: ButtonType = OUTLINED,
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(),
) {
    // The button must receive this same instance. Otherwise isPressed would never become true, and
    // the pressed colors and border would never apply.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val buttonState = if (loading)
        MycallButtonState.Loading
    else MycallButtonState.Default(
        text = text,
        startIcon = startIcon,
        endIcon = endIcon
    )

    // With no type argument, both colors and border come from the OUTLINED entry. The shape and
    // padding come from style, which is Size.md() by default.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = style.shape,
        colors = MycallButtonDefaults.outlineButtonColors(isPressed, type),
        elevation = elevation,
        border = MycallButtonDefaults.buttonBorderColor(isPressed, type),
        contentPadding = style.paddingValues,
        interactionSource = interactionSource,
    ) {
        // The content is drawn with the same style object that set the shape and padding, so a
        // size change reaches both the frame and its content.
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
