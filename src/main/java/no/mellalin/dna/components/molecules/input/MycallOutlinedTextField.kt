package no.mellalin.dna.components.molecules.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import no.mellalin.dna.compose.mycallShadow
import no.mellalin.dna.theme.MycallTheme

/**
 * Single-line outlined text field in the Mycall style.
 *
 * @param label label shown in the field while it is empty, and above the input once it has focus
 * @param placeholder text shown while the field is empty
 * @param value the current input text
 * @param isError when `true`, the text colour switches to the danger colour, the supporting
 * content is hidden and the error message is shown below the field
 * @param errorMessage message shown below the field while [isError] is `true`
 * @param supportingText additional text shown together with the error message
 * @param onValueChanged called with the new text whenever the input changes
 * @param supportingContent optional content shown below the field while there is no error
 * @param leadingIcon optional icon shown at the start of the field
 * @param trailingIcon optional icon shown at the end of the field
 */
@Composable
fun MycallOutlinedTextField(
    modifier: Modifier = Modifier,
    label: String = "",
    placeholder: String = "",
    value: String = "",
    isError: Boolean = false,
    errorMessage: String? = null,
    supportingText: String = "",
    onValueChanged: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {

    // This can be null when no software keyboard controller is available, which is why Done calls
    // hide() through ?.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // The text colour fades between danger and black when isError flips, rather than switching at
    // once. The same value is used focused and unfocused, so focus never changes the text colour.
    val animatedTextColor by animateColorAsState(
        label = "animatedTextColor",
        targetValue = if (isError) {
            MycallTheme.colors.foregroundStatusDanger
        } else {
            MycallTheme.colors.neutralBlack
        }
    )

    // This animated colour tints only the trailing icon, the same in both focus states. The field
    // background stays neutralWhite whatever isError is.
    val animatedContainerColor by animateColorAsState(
        label = "animatedTextColor",
        targetValue = if (isError) {
            MycallTheme.colors.foregroundStatusDanger
        } else {
            MycallTheme.colors.neutralBlack
        }
    )

    // The Column always fills the available width and stacks the field above the error row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied here, not to the Column, with the shadow and full width
        // added after it. Pressing Done only hides the keyboard. Focus stays put and nothing else
        // is called.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = modifier
                .mycallShadow()
                .fillMaxWidth(),
            textStyle = MycallTheme.typography.regular.lg,
            label = if (label.isEmpty()) null else {
                { Text(text = label, maxLines = 1, overflow = TextOverflow.Ellipsis) }
            },
            placeholder = {
                Text(
                    text = placeholder,
                    style = MycallTheme.typography.regular.xl,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = if (isError) null else supportingContent,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = {
                    softwareKeyboardController?.hide()
                }
            ),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = animatedTextColor,
                unfocusedTextColor = animatedTextColor,
                focusedContainerColor = MycallTheme.colors.neutralWhite,
                unfocusedContainerColor = MycallTheme.colors.neutralWhite,
                cursorColor = MycallTheme.colors.brandBlue,
                selectionColors = TextSelectionColors(
                    handleColor = MycallTheme.colors.brandBlue,
                    backgroundColor = MycallTheme.colors.brandBlue.copy(alpha = .4f)
                ),
                focusedTrailingIconColor = animatedContainerColor,
                unfocusedTrailingIconColor = animatedContainerColor,
                unfocusedPlaceholderColor = MycallTheme.colors.neutralGrey,
                focusedPlaceholderColor = MycallTheme.colors.neutralGrey
            )
        )
        // The error row fades in and out with isError. Because the field's own supporting slot is
        // set to null while isError is true, supportingContent and the error message are never
        // shown together.
        AnimatedVisibility(visible = isError) {
            SupportingTextContent(errorMessage, supportingText)
        }
    }
}

/**
 * The error row under the field: the message in bold, then the supporting text. A null or empty
 * part is left out.
 */
@Composable
private fun SupportingTextContent(errorMessage: String?, supportingText: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (!errorMessage.isNullOrEmpty()) {
            Text(
                text = errorMessage,
                color = MycallTheme.colors.foregroundStatusDanger,
                style = MycallTheme.typography.bold.sm,
            )
        }
        if (supportingText.isNotEmpty()) {
            Text(
                text = supportingText,
                color = MycallTheme.colors.foregroundStatusDanger,
                style = MycallTheme.typography.regular.sm,
            )
        }
    }
}
