/*
 * Resolves a shared onboarding state holder from a Koin scope, passes it in when fetching the
 * identification view model, and starts a settings load once when the screen first enters
 * composition. It reads the view state and step counters from the view model and wraps each view
 * model action in a remembered lambda. Everything then goes to a stateless content composable that
 * shows the identification options above two buttons, each simulating authentication with one
 * fixed option. A preview renders that content with sample state.
 */
package no.mellalin.app.onboarding.identification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.mellalin.app.R
import no.mellalin.app.authentication.bottomsheet.components.IdentificationMethodContentView
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.templates.background.RegistrationBackground
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme

import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

@Composable
fun IdentificationScreen() {

    val koin = getKoin()

    // Both scopes are looked up by id, so they must already be open in Koin before this composable
    // runs.
    val sharedState = koin.getScope("onboarding").get<OnboardingStateHolder>()

    // Passing the holder through parametersOf lets the view model and the rest of onboarding share
    // one state object.
    val viewModel = koin
        .getScope("identification")
        .get<IdentificationViewModel> { parametersOf(sharedState) }

    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getSettings()
    }

    val viewState = viewModel.viewState
    val steps = viewModel.globalState.state.steps

    // Keyed on the view model, these lambdas keep the same instances across recompositions, so
    // children get unchanged parameters; a new view model instance produces new lambdas.
    val onBackPressed = remember(viewModel) { { viewModel.onBackPressed() } }
    val onOptionTapped = remember(viewModel) { { index: Int -> viewModel.onOptionTapped(index) } }
    val onNextTapped = remember(viewModel) { { viewModel.onNextTapped() } }
    val onSimulateAuthentication = remember(viewModel) {
        { option: IdentificationOptions -> viewModel.onSimulateAuthentication(option) }
    }

    IdentificationContent(
        viewState = viewState,
        steps = steps,
        onBackPressed = onBackPressed,
        onOptionTapped = onOptionTapped,
        onNextTapped = onNextTapped,
        onSimulateAuthentication = onSimulateAuthentication,
    )
}

@Composable
fun IdentificationContent(
    viewState: IdentificationViewState,
    steps: OnboardingSteps,
    onBackPressed: () -> Unit,
    onOptionTapped: (Int) -> Unit,
    onNextTapped: () -> Unit,
    onSimulateAuthentication: (IdentificationOptions) -> Unit,
) {
    MycallScaffold {
        RegistrationBackground(
            title = mcString(R.string.onboarding_identification_title),
            selectedPage = steps.currentStep,
            numberOfPages = steps.totalSteps,
            onBackClick = onBackPressed,
        ) {
            IdentificationMethodContentView(
                viewState = viewState,
                onOptionTapped = onOptionTapped,
                onNextTapped = onNextTapped
            )

            // Fills the space left over in the background's layout, which pushes the row of
            // simulate buttons below the options to the end.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons have weight 1f, so they split the row's width equally.
                MycallFilledButton(
                    text = "Simulate BankID",
                    onClick = {
                        onSimulateAuthentication(IdentificationOptions.BANKID)
                    },
                    modifier = Modifier.weight(1f)
                )
                MycallFilledButton(
                    text = "Simulate Ixsafen",
                    onClick = {
                        onSimulateAuthentication(IdentificationOptions.IXSAFEN)
                    },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Preview
@Composable
private fun IdentificationPreview() {
    MycallTheme {
        IdentificationContent(
            viewState = IdentificationViewState(
                selectedOption = IdentificationOptions.BANKID,
                error = null
            ),
            steps = OnboardingSteps(totalSteps = 5, currentStep = 4),
            onBackPressed = {},
            onOptionTapped = {},
            onNextTapped = { },
            onSimulateAuthentication = {}
        )
    }
}
