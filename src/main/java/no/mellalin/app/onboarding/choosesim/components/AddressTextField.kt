/*
 * Address input composable: a title above a text field that sits inside McSelect, which lists
 * address predictions beneath it. The caller owns the text and passes it in as value, which is
 * mirrored into local TextFieldValue state. Typed edits go out through onValueChanged, and picking
 * a prediction goes out through onSelectAddress. When a non-empty prediction list arrives, the
 * shared scroll state is animated once toward the field's recorded window position. That scroll is
 * re-armed whenever the field loses focus.
 */
package no.mellalin.app.onboarding.choosesim.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import no.mellalin.app.models.api.Address
import no.mellalin.app.R
import no.mellalin.dna.components.molecules.McSelect
import no.mellalin.dna.components.molecules.input.MycallTextField
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

/**
 * The auto-scroll only moves a container that uses the same scrollState, since the default
 * remembers a separate state of its own.
 */
@Composable
fun AddressTextField(
    string: McString = mcString(R.string.onboarding_address_textfield_title),
    value: String,
    predictions: List<Address>,
    showError: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    onValueChanged: (address: String) -> Unit,
    onSelectAddress: (address: Address) -> Unit,
    onFocusChanged: () -> Unit
) {

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Holds text plus selection, so the caret position survives updates that change only the text;
    // it starts empty until the value effect fills it.
    val selectedValue: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) }
    // The field's top y in window pixels, rewritten on every layout pass and read only by the
    // prediction effect.
    val textFieldPosition = remember { mutableStateOf(0) }
    // One-shot guard, so the scroll happens only once per focus session rather than on every
    // prediction update.
    val textFieldShouldReposition = remember { mutableStateOf(true) }

    // Reruns on each new value and replaces only the text, keeping the current selection instead
    // of resetting the cursor.
    LaunchedEffect(value) {
        selectedValue.value = selectedValue.value.copy(text = value)
    }

    // Example: with the field at window y 400, the target is scroll offset 550. After one scroll
    // the flag stays false, so later lists, including empty ones, do nothing until the field loses
    // focus again.
    LaunchedEffect(predictions) {
        if (predictions.isNotEmpty() && textFieldShouldReposition.value) {
            // Scroll to textfield
            scrollState.animateScrollTo(textFieldPosition.value + 150)
            textFieldShouldReposition.value = false
        }
    }

    Column(modifier = Modifier) {
        Text(
            text = string.render(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SpacingTokens.sm),
            color = MycallTheme.colors.brandBlue,
            style = MycallTheme.typography.regular.xl
        )

        // On selection the address is reported first, then focus is cleared, which runs the
        // unfocus handler below and re-arms scrolling.
        McSelect(
            items = predictions,
            onItemSelected = { address ->
                onSelectAddress(address)
                focusManager.clearFocus()
            },
            onHeaderClicked = {},
            selectedContent = {
                MycallTextField(
                    Modifier
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused == false) {
                                // Runs on every change to an unfocused state, not only on the
                                // transition from focused.
                                onFocusChanged()
                                textFieldShouldReposition.value = true
                            }
                        }
                        .onGloballyPositioned { layoutCoordinates ->
                            textFieldPosition.value =
                                layoutCoordinates.positionInWindow().y.toInt()
                        },
                    placeholder = mcString(R.string.onboarding_address_textfield_placeholder).render(),
                    value = selectedValue.value,
                    isError = showError,
                    onValueChanged = {
                        selectedValue.value = it
                        onValueChanged(it.text)
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                )
            }
        ) { address ->
            Text(text = address.fullAddress)
        }

        AnimatedVisibility(showError) {
        }
    }
}

@Preview
@Composable
private fun AddressTextFieldPreview() {
    // Scope in which the preview's onValueChanged launches its filtering.
    val scope = rememberCoroutineScope()
    MycallTheme {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {

            // Preview state: the prediction list and the chosen address that AddressTextField
            // reads.
            val predictions = remember { mutableStateOf(listOf<Address>()) }
            val address: MutableState<Address?> = remember { mutableStateOf<Address?>(null) }
            // Shows the chosen address's fullAddress, or an empty field while nothing is chosen.
            val displayValue = address.value?.fullAddress ?: ""

            // Choosing an address makes it the displayed text and empties the predictions, which
            // closes the list.
            AddressTextField(
                value = displayValue,
                predictions = predictions.value,
                showError = false,
                onValueChanged = { text ->
                    scope.launch {
                        // Preview only: narrow the current predictions to the typed text
                        predictions.value = predictions.value.filter { prediction ->
                            prediction.fullAddress.contains(text, ignoreCase = true)
                        }
                    }
                },
                onSelectAddress = {
                    address.value = it
                    predictions.value = listOf()
                },
                onFocusChanged = {}
            )
        }
    }
}
