/*
 * Builds a titled input field as a full-width column, with a brand-blue title text above a
 * MycallOutlinedTextField. The column takes `modifier`, and the title text takes `title`. All
 * other arguments go unchanged to the inner field. This composable keeps no state: `value` and
 * `onValueChanged` come from the caller and pass straight through. A preview shows four
 * configurations, and one of them turns on `isError` while the preview runs.
 */
package no.mellalin.dna.components.molecules.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import java.time.Duration

import kotlinx.coroutines.time.delay

import no.mellalin.dna.compose.Preview
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.spacings

@Preview
@Composable
private fun OCOutlinedTextFieldPreview() {
    // Starts false so the fourth field first renders without an error.
    var showError by remember { mutableStateOf(false) }
    // Keyed on `Unit`, so the effect starts once when the preview enters composition and is not
    // restarted on recomposition. After one second, setting `showError` recomposes the fourth
    // field with `isError` true.
    LaunchedEffect(Unit) {
        delay(Duration.ofSeconds(1))
        showError = true
    }

    MycallTheme {
        Column (
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No value is given, so this field uses the empty-string default and shows its label
            // text.
            MycallInputTextField(
                title = "Your Norwegian mobile number",
                label = "Type your mobile phone number 8 - digits",
                onValueChanged = { },
                visualTransformation = PhoneNumberVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
            )

            // Shows a prefilled eight-digit value passed through
            // `PhoneNumberVisualTransformation`.
            MycallInputTextField(
                title = "Your Norwegian mobile number",
                value = "99999999",
                onValueChanged = { },
                visualTransformation = PhoneNumberVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
            )

            // Shows the error state from the start, with both an error title and a longer message.
            MycallInputTextField(
                title = "Hello",
                value = "xxx",
                isError = true,
                errorTitle = "Ooops!",
                errorMessage = "You typed your mobile number wrong. Make sure not to use country code, only type 8 digits.",
                onValueChanged = { },
                visualTransformation = PhoneNumberVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
            )

            // Only `errorTitle` is set here, so `errorMessage` keeps its empty default when the
            // error appears.
            MycallInputTextField(
                title = "What",
                value = "xxx",
                isError = showError,
                errorTitle = "Wow, such an error",
                onValueChanged = { },
                visualTransformation = PhoneNumberVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )
            )
        }
    }
}

/**
 * The title `Text` is composed even when `title` is the empty default, so its bottom padding of
 * `spacings.sm` still sits above the field.
 */
@Composable
fun MycallInputTextField(
    modifier: Modifier = Modifier,
    outlinedModifier: Modifier = Modifier,
    title: String = "",
    label: String = "",
    placeholder: String = "",
    value: String = "",
    isError: Boolean = false,
    errorTitle: String? = null,
    errorMessage: String = "",
    onValueChanged: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // `modifier` applies to this wrapping column, which always fills the available width whatever
    // the caller passes.
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacings.sm),
            color = MycallTheme.colors.brandBlue,
            text = title,
            style = MycallTheme.typography.regular.xl
        )
        // The names shift at this call. `errorTitle` is passed as the inner field's
        // `errorMessage`, and this function's `errorMessage` is passed as `supportingText`.
        // `outlinedModifier` reaches only this inner field, not the column or the title.
        MycallOutlinedTextField(
            modifier = outlinedModifier,
            label = label,
            placeholder = placeholder,
            value = value,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            onValueChanged = onValueChanged,
            isError = isError,
            errorMessage = errorTitle,
            supportingText = errorMessage,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon
        )
    }
}
