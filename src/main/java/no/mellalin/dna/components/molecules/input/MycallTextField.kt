/*
 * Wraps a Material 3 single-line TextField in the Mycall theme's fonts, shape and colors, and
 * shows errors by color. The caller owns the TextFieldValue: each edit goes out through
 * onValueChanged and is shown only once the caller passes a new value back in. isError picks the
 * target color for the text and trailing icon, and animateColorAsState fades between the normal
 * and danger colors. The caller supplies the keyboard options, while the Done action here hides
 * the soft keyboard.
 */
package no.mellalin.dna.components.molecules.input

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme

@Composable
fun MycallTextField(
    modifier: Modifier = Modifier,
    placeholder: String = "",
    value: TextFieldValue = TextFieldValue(""),
    isError: Boolean = false,
    onValueChanged: (TextFieldValue) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    supportingText: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // Read during composition so the Done action can hide the soft keyboard; it can be null, hence
    // the safe call below.
    val controller = LocalSoftwareKeyboardController.current
    val foregroundColor = if (isError) {
        MycallTheme.colors.foregroundStatusDanger
    } else {
        MycallTheme.colors.neutralBlack
    }
    // Animates toward the chosen color across recompositions, so toggling isError fades the text
    // color instead of jumping; the label only names the animation for tooling.
    val animatedForegroundColor by animateColorAsState(
        targetValue = foregroundColor,
        label = "animatedTextColor"
    )
    // Chosen by the same isError rule as the text color, but applied to the trailing icon; the
    // container stays white either way.
    val backgroundColor = if (isError) {
        MycallTheme.colors.foregroundStatusDanger
    } else {
        MycallTheme.colors.neutralBlack
    }
    val animatedBackgroundColor by animateColorAsState(
        targetValue = backgroundColor,
        label = "animatedTextColor"
    )

    // fillMaxWidth is chained after the caller's modifier, so the field always spans its parent.
    // Transparent indicator lines leave the rounded white container and the colors above as the
    // only styling, and the placeholder uses a larger type size than the entered text.
    TextField(
        modifier = modifier.fillMaxWidth(),
        value = value,
        onValueChange = onValueChanged,
        singleLine = true,
        textStyle = MycallTheme.typography.regular.lg,
        placeholder = {
            Text(
                text = placeholder,
                style = MycallTheme.typography.regular.xl
            )
        },
        trailingIcon = trailingIcon,
        supportingText = supportingText,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onDone = { controller?.hide() }
        ),
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = animatedForegroundColor,
            unfocusedTextColor = animatedForegroundColor,

            focusedContainerColor = MycallTheme.colors.neutralWhite,
            unfocusedContainerColor = MycallTheme.colors.neutralWhite,

            cursorColor = MycallTheme.colors.brandBlue,
            selectionColors = TextSelectionColors(
                MycallTheme.colors.brandBlue,
                MycallTheme.colors.brandBlue.copy(alpha = 0.4f)
            ),

            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,

            focusedTrailingIconColor = animatedBackgroundColor,
            unfocusedTrailingIconColor = animatedBackgroundColor,

            focusedPlaceholderColor = MycallTheme.colors.neutralGrey,
            unfocusedPlaceholderColor = MycallTheme.colors.neutralGrey,
        ),
    )
}

@Preview
@Composable
private fun MycallTextFieldPreview() {
    MycallTheme {
        // Shows a partly typed number with the cursor at the start, the phone keyboard, the
        // spacing transformation and supporting text; isError stays false, so the normal colors
        // are used.
        MycallTextField(
            value = TextFieldValue(text = "412 56", selection = TextRange.Zero),
            onValueChanged = {},
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Phone
            ),
            visualTransformation = PhoneNumberVisualTransformation(),
            supportingText = {
                Text(text = "error text")
            }
        )
    }
}
