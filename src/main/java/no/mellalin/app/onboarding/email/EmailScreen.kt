/*
 * Builds the onboarding step where the user types an email address twice. EmailScreen gets the
 * shared OnboardingStateHolder from a Koin scope and passes it to EmailViewModel. It then reads
 * that view model's view state and step progress and hands them, with the view model's callbacks,
 * to the stateless EmailContent. EmailContent only draws the UI and reports edits and taps back
 * through those callbacks.
 */
package no.mellalin.app.onboarding.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import no.mellalin.app.R
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.molecules.input.MycallInputTextField
import no.mellalin.dna.components.templates.background.RegistrationBackground
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Onboarding email entry screen.
 *
 * Shows an email field and a confirm email field, with inline error
 * descriptions, and a Next button enabled by the view state.
 */
@Composable
fun EmailScreen() {
    // Looks up the scope by the id "onboarding", so a Koin scope with that id must already be open
    // when this screen composes. The holder comes from that scope rather than being built here.
    val holder = getKoin().getScope("onboarding").get<OnboardingStateHolder>()
    // parametersOf hands the holder to EmailViewModel's Koin definition. koinViewModel ties the
    // instance to the current ViewModelStoreOwner, so the holder is used when that instance is
    // created.
    val viewModel = koinViewModel<EmailViewModel> { parametersOf(holder) }
    val state = viewModel.viewState
    val sharedState = viewModel.globalState.state
    // steps drives the page indicator: currentStep is the selected page and totalSteps is the page
    // count.
    val steps = sharedState.steps

    // Method references keep EmailContent free of the view model, which lets the preview below
    // call it with plain lambdas.
    EmailContent(
        viewState = state,
        steps = steps,
        onBackPressed = viewModel::onBackPressed,
        onEmailChanged = viewModel::onEmailChanged,
        onNextTapped = viewModel::onNextTapped,
    )
}

/**
 * onEmailChanged gets the new text and a flag saying which field changed: false for the email
 * field, true for the confirm field. Error display and the Next button's enabled state are read
 * from viewState, so validation is not done here.
 */
@Composable
fun EmailContent(
    viewState: EmailViewState,
    steps: OnboardingSteps,
    onBackPressed: () -> Unit,
    onEmailChanged: (String, Boolean) -> Unit,
    onNextTapped: () -> Unit,
) {
    MycallScaffold {
        RegistrationBackground(
            title = mcString(R.string.onboarding_email_title),
            selectedPage = steps.currentStep,
            numberOfPages = steps.totalSteps,
            scrollable = true,
            onBackClick = onBackPressed,
        ) {
            // Only the two fields sit in this Column. The Next button is outside it, so its gap
            // above comes from its own top padding, not from spacedBy.
            Column(
                verticalArrangement = Arrangement.spacedBy(MycallTheme.spacing.md)
            ) {
                // Email field
                MycallInputTextField(
                    title = mcString(R.string.onboarding_email_textfield_title).render(),
                    value = viewState.email.value,
                    onValueChanged = { onEmailChanged(it, false) },
                    placeholder = mcString(R.string.onboarding_email_textfield_placeholder).render(),
                    isError = viewState.email.showError,
                    errorMessage = mcString(R.string.onboarding_email_textfield_error_desc).render(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    )
                )

                // Confirm Email field
                MycallInputTextField(
                    title = mcString(R.string.onboarding_email_confirm_textfield_title).render(),
                    value = viewState.confirmEmail.value,
                    onValueChanged = { onEmailChanged(it, true) },
                    placeholder = mcString(R.string.onboarding_email_confirm_textfield_placeholder).render(),
                    isError = viewState.confirmEmail.showError,
                    errorMessage = mcString(R.string.onboarding_email_confirm_textfield_error_desc).render(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    )
                )
            }
            // Half-width Next button below the fields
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

@Preview
@Composable
private fun EmailContentPreview() {
    MycallTheme {
        // The default EmailViewState with step 1 of 4 shows the screen with no-op callbacks.
        EmailContent(
            viewState = EmailViewState(),
            steps = OnboardingSteps(
                totalSteps = 4,
                currentStep = 1,
            ),
            onBackPressed = {},
            onEmailChanged = { _, _ -> },
            onNextTapped = {},
        )
    }
}
