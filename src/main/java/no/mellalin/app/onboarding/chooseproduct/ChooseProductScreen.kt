/*
 * Wires up the product selection step. The entry composable takes the shared onboarding state
 * holder from the "onboarding" Koin scope, hands it to the view model as a parameter, and passes
 * the view state and step counters to a stateless content composable. Taps flow back as lambdas
 * into the view model, which either changes its own view state or sends navigation effects through
 * the shared holder. Because the content composable gets everything as parameters, the preview can
 * render it without Koin.
 */
package no.mellalin.app.onboarding.chooseproduct

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mellalin.app.R
import no.mellalin.app.onboarding.OnboardingState
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.organisms.cards.textcheckbox.CardTextCheckboxRow
import no.mellalin.dna.components.templates.background.RegistrationBackground
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

@Composable
fun ChooseProductScreen() {
    // The scope is looked up by its id rather than created here, so the onboarding flow must have
    // opened it before this screen composes.
    val onboardingState = getKoin().getScope("onboarding").get<OnboardingStateHolder>()
    val viewModel = koinViewModel<ChooseProductViewModel> {
        parametersOf(onboardingState)
    }

    val viewState = viewModel.viewState
    // These counters feed the page indicator of the background below, with the total as the page
    // count and the current step as the selected page.
    val onboardingSteps = onboardingState.state.steps

    ChooseProductContent(
        viewState = viewState,
        steps = onboardingSteps,
        onBackPressed = { viewModel.onBackPressed() },
        onOptionTapped = { id -> viewModel.onOptionTapped(id) },
        onNextTapped = { viewModel.onNextTapped() },
    )
}

@Composable
fun ChooseProductContent(
    viewState: ChooseProductViewState,
    steps: OnboardingSteps,
    onBackPressed: () -> Unit,
    onOptionTapped: (Int) -> Unit,
    onNextTapped: () -> Unit,
) {
    MycallScaffold {
        RegistrationBackground(
            title = mcString(R.string.onboarding_choose_product_title),
            numberOfPages = steps.totalSteps,
            selectedPage = steps.currentStep,
            onBackClick = onBackPressed,
        ) {
            // Tapping a row reports the option id, and the view model then swaps the highlighted
            // option in its view state.
            CardTextCheckboxRow(
                selectedOption = viewState.selectedOption,
                options = viewState.options,
                onOptionSelected = onOptionTapped,
            )

            // The button's action depends on which option is selected at the moment of the tap.
            MycallFilledButton(
                text = mcString(no.mellalin.app.R.string.onboarding_next_button).render(),
                onClick = onNextTapped,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(top = SpacingTokens.md),
            )
        }
    }
}

/**
 * Preview with default view state (MOBILE_PLAN preselected) and the default steps.
 */
@Preview
@Composable
fun ChooseProductScreenPreview() {
    MycallTheme {
        ChooseProductContent(
            viewState = ChooseProductViewState(),
            steps = OnboardingSteps(),
            onBackPressed = {},
            onOptionTapped = {},
            onNextTapped = {},
        )
    }
}
