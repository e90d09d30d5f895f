/*
 * Builds the personal-address step of onboarding. The screen takes the shared onboarding state
 * holder from a Koin scope, creates a view model with it, and hands the view model's state and
 * handlers to a stateless content composable. The content shows a paged registration header, an
 * address field with suggestions from the view state's predictions, and a next button. The preview
 * draws the same content with default values and empty callbacks.
 */
package no.mellalin.app.onboarding.personaladdress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf
import no.mellalin.app.R
import no.mellalin.app.models.api.Address
import no.mellalin.app.models.api.toAddressList
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.app.onboarding.choosesim.components.AddressTextField
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.templates.background.RegistrationBackground
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

@Composable
fun PersonalAddressScreen() {
    // The state holder lives in the Koin scope shared by the onboarding flow
    val stateHolder: OnboardingStateHolder = getKoin().getScope("onboarding").get()
    // The view model is given the same holder instance that supplies the step numbers read below,
    // so both work from one onboarding object.
    val viewModel = koinViewModel<PersonalAddressViewModel> { parametersOf(stateHolder) }
    val viewState = viewModel.viewState

    val onboardingState = stateHolder.state

    PersonalAddressContent(
        viewState = viewState,
        steps = onboardingState.steps,
        onValueChanged = viewModel::onValueChanged,
        onSelectAddress = viewModel::onSelectAddress,
        emptyAddresses = viewModel::emptyAddresses,
        onBackPressed = viewModel::onBackPressed,
        onNextTapped = viewModel::onNextTapped,
    )
}

/**
 * Keeps no state of its own and reads everything from parameters, which lets the preview render it
 * without Koin.
 */
@Composable
fun PersonalAddressContent(
    viewState: PersonalAddressViewState,
    steps: OnboardingSteps,
    onValueChanged: (String) -> Unit,
    onSelectAddress: (Address) -> Unit,
    emptyAddresses: () -> Unit,
    onBackPressed: () -> Unit,
    onNextTapped: () -> Unit,
) {
    MycallScaffold {
        // The header's page indicator comes from the onboarding steps, so total and current page
        // follow the shared flow, and back clicks go to onBackPressed.
        RegistrationBackground(
            title = mcString(R.string.onboarding_personal_address_title),
            numberOfPages = steps.totalSteps,
            selectedPage = steps.currentStep,
            onBackClick = onBackPressed,
        ) {
            // Predictions are turned into an address list each time this block recomposes, before
            // reaching the field. The field calls emptyAddresses when its focus changes.
            val addresses = viewState.predictions.toAddressList()

            // showError is always false here, so the field never shows an error from this screen.
            AddressTextField(
                value = viewState.query,
                predictions = addresses,
                showError = false,
                onValueChanged = onValueChanged,
                onSelectAddress = onSelectAddress,
                onFocusChanged = emptyAddresses,
            )

            // The button takes half the available width, and taps reach onNextTapped only while
            // isNextEnabled is true.
            MycallFilledButton(
                text = mcString(R.string.onboarding_next_button).render(),
                onClick = onNextTapped,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(top = SpacingTokens.md),
                enabled = viewState.isNextEnabled,
            )
        }
    }
}

/**
 * Uses default-constructed view state and steps.
 */
@Preview
@Composable
private fun PersonalAddressScreenPreview() {
    MycallTheme {
        PersonalAddressContent(
            viewState = PersonalAddressViewState(),
            steps = OnboardingSteps(),
            onValueChanged = {},
            onSelectAddress = {},
            emptyAddresses = {},
            onBackPressed = {},
            onNextTapped = {},
        )
    }
}
