/*
 * Builds the onboarding step where the user either keeps an existing mobile number, typed into a
 * field and validated, or picks a new one from a list the view model loads. MobileNumberScreen
 * takes the shared OnboardingStateHolder from the "onboarding" Koin scope, hands it to the view
 * model, starts the number lookup once, and wires local callbacks into the stateless
 * MobileNumberContent. Tapping Next with KEEP selected validates in a coroutine and then shows an
 * error, continues through the view model, or finishes the activity with the number. With NEW
 * selected, Next goes straight to the view model.
 */
package no.mellalin.app.onboarding.mobilenumber

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import no.mellalin.app.R
import no.mellalin.app.models.AvailableNumber
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.app.utils.PhoneNumberFormatter
import no.mellalin.dna.components.molecules.buttons.radio.RadioRowButton
import no.mellalin.dna.components.molecules.input.MycallInputTextField
import no.mellalin.dna.components.molecules.input.MycallInputTextModel
import no.mellalin.dna.components.molecules.input.PhoneNumberVisualTransformation
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckboxRow
import no.mellalin.dna.components.templates.background.RegistrationBackground
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.mycall.size.SpacingTokens
import no.mellalin.dna.theme.MycallTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

@Composable
fun MobileNumberScreen() {
    // The holder comes from the named "onboarding" scope, not from a fresh definition, so
    // everything resolved in that scope shares one instance. That scope must already be open when
    // this screen composes.
    val onboardingStateHolder = getKoin().getScope("onboarding").get<OnboardingStateHolder>()

    val viewModel = koinViewModel<MobileNumberViewModel>(
        parameters = { parametersOf(onboardingStateHolder) }
    )

    val context = LocalContext.current
    // This is null when the context is not an Activity, and then back and result navigation
    // quietly do nothing because of the safe calls.
    val activity = context as? Activity
    // This scope is tied to the composition, so a validation still running is cancelled if the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // With the constant Unit key, the lookup runs once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getAvailableNumbers()
    }

    val viewState = viewModel.viewState
    val steps = viewModel.globalState.state.steps

    fun onSelectOption(option: Int) {
        viewModel.onOptionTapped(option)
    }

    fun onKeepNumberChanged(newValue: String) {
        viewModel.onKeepNumberChanged(newValue)
    }

    fun onSelectNewNumber(newDialNumber: String) {
        viewModel.onSelectNewNumber(newDialNumber)
    }

    fun onNextTapped() {
        // This reads the view model's current state at tap time instead of the viewState captured
        // in this composition pass, so the branch follows the latest selection.
        if (viewModel.viewState.selectedOption == MobileNumberOptions.KEEP) {
            coroutineScope.launch {
                when (val validationResult = viewModel.validateMobileNumber()) {
                    // Both failure outcomes show the same field error and keep the user on this
                    // step.
                    ErrorValidatingPhoneNumber, InvalidPhoneNumber -> viewModel.renderNumberError()
                    // A number that is being ported is not returned to the caller; it moves on
                    // through the view model like the NEW path.
                    PortingPhoneNumber -> viewModel.onNextTapped()
                    is ValidPhoneNumber -> navigateToLogin(activity, validationResult.phoneNumber)
                }
            }
        } else {
            // A number picked from the offered list needs no validation.
            viewModel.onNextTapped()
        }
    }

    fun onBackPressed() {
        // This finishes without setResult, so the caller gets Android's default RESULT_CANCELED
        // and no number.
        activity?.finish()
    }

    MobileNumberContent(
        viewState = viewState,
        steps = steps,
        onSelectOption = ::onSelectOption,
        onKeepNumberChanged = ::onKeepNumberChanged,
        onSelectNewNumber = ::onSelectNewNumber,
        onNextTapped = ::onNextTapped,
        onBackPressed = ::onBackPressed
    )
}

/**
 * Sends the validated number back to the launching activity in the ONBOARDING_RESULT extra with
 * RESULT_OK. The result must be set before finish so that it is delivered.
 */
private fun navigateToLogin(activity: Activity?, phoneNumber: String) {
    val result = Intent().apply {
        putExtra(IntentResult.ONBOARDING_RESULT, phoneNumber)
    }
    activity?.setResult(Activity.RESULT_OK, result)
    activity?.finish()
}

/**
 * A stateless layout: the step indicator comes from steps, and the option cards switch between the
 * input field and the number list. The Next button's enabled state comes entirely from
 * viewState.isNextEnabled.
 */
@Composable
fun MobileNumberContent(
    viewState: MobileNumberViewState,
    steps: OnboardingSteps,
    onSelectOption: (Int) -> Unit,
    onKeepNumberChanged: (String) -> Unit,
    onSelectNewNumber: (String) -> Unit,
    onNextTapped: () -> Unit,
    onBackPressed: () -> Unit
) {

    MycallScaffold {

        RegistrationBackground(
            title = mcString(R.string.onboarding_mobile_number_title),
            selectedPage = steps.currentStep,
            numberOfPages = steps.totalSteps,
            onBackClick = onBackPressed,
            content = {

                CardTextCheckboxRow(
                    selectedOption = viewState.selectedOption,
                    options = viewState.options,
                    onOptionSelected = onSelectOption
                )

                when (viewState.selectedOption) {
                    MobileNumberOptions.KEEP -> {
                        KeepMobileNumber(
                            model = viewState.keepNumber,
                            onValueChange = onKeepNumberChanged
                        )
                    }

                    MobileNumberOptions.NEW -> {
                        NewMobileNumber(
                            selectedNumber = viewState.selectedNumber,
                            availableNumbers = viewState.availableNumbers,
                            onSelectNumber = onSelectNewNumber
                        )
                    }
                }

                MycallFilledButton(
                    text = mcString(R.string.onboarding_next_button).render(),
                    enabled = viewState.isNextEnabled,
                    onClick = onNextTapped,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(top = SpacingTokens.md)
                )
            }
        )
    }
}

/**
 * PhoneNumberVisualTransformation only changes how the text looks, so onValueChange and
 * model.value keep the unformatted input. The error title and message show only while
 * model.showError is true.
 */
@Composable
private fun KeepMobileNumber(
    model: MycallInputTextModel,
    onValueChange: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        MycallInputTextField(
            label = mcString(R.string.onboarding_mobile_number_textfield_label).render(),
            value = model.value,
            placeholder = mcString(R.string.onboarding_mobile_number_textfield_placeholder).render(),
            onValueChanged = onValueChange,
            visualTransformation = PhoneNumberVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            isError = model.showError,
            errorTitle = mcString(R.string.onboarding_generic_error_title).render(),
            errorMessage = mcString(R.string.onboarding_mobile_number_error_desc).render()
        )
    }
}

/**
 * Draws one radio row for each available number, so an empty list shows nothing. Each row displays
 * the formatted number but reports and compares the raw msisdn. A row counts as selected only when
 * its msisdn equals selectedNumber exactly.
 */
@Composable
private fun NewMobileNumber(
    selectedNumber: String,
    availableNumbers: List<AvailableNumber>,
    onSelectNumber: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        availableNumbers.forEach { number ->
            RadioRowButton(
                title = PhoneNumberFormatter.formatNumber(number.msisdn),
                selected = selectedNumber == number.msisdn,
                onClick = {
                    onSelectNumber(number.msisdn)
                }
            )
        }
    }
}

@Preview
@Composable
private fun MobileNumberContentPreview() {
    MycallTheme {
    }
}
