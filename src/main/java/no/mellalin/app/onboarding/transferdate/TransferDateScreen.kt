/*
 * Shows the onboarding step where the user picks a transfer date. The screen takes the shared
 * onboarding state holder from the Koin scope named "onboarding", which must already be open, and
 * passes it into the view model. It starts the date load once, then hands plain state and
 * callbacks to a stateless content composable. That composable draws the progress indicator from
 * the shared steps, the date list, and a Next button whose enabled flag comes from the view model.
 */
package no.mellalin.app.onboarding.transferdate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import no.mellalin.app.R
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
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
fun TransferDateScreen() {
    // The holder is taken from the shared scope rather than created here, so this screen reads and
    // writes the same onboarding state as the other steps.
    val sharedViewModel = getKoin().getScope("onboarding").get<OnboardingStateHolder>()

    val viewModel = koinViewModel<TransferDateViewModel>(
        parameters = { parametersOf(sharedViewModel) }
    )

    // A `Unit` key runs the load only when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.getTransferDates() }

    // `viewState` is Compose state, so any replacement in the view model recomposes this content.
    TransferDateContent(
        onBackPressed = viewModel::onBackPressed,
        viewState = viewModel.viewState,
        steps = viewModel.globalState.state.steps,
        onSelectTransferDate = viewModel::onSelectTransferDate,
        onNextTapped = viewModel::onNextTapped
    )
}

@Composable
fun TransferDateContent(
    onBackPressed: () -> Unit = {},
    viewState: TransferDateViewState,
    steps: OnboardingSteps,
    onSelectTransferDate: (String) -> Unit,
    onNextTapped: () -> Unit
) {
    MycallScaffold { paddingValues ->
        RegistrationBackground(
            title = mcString(R.string.onboarding_transfer_date_title),
            selectedPage = steps.currentStep,
            numberOfPages = steps.totalSteps,
            onBackClick = onBackPressed
        ) {
            // The list stays hidden while the dates are empty, for example before loading
            // finishes. The Next button below is shown either way.
            if (viewState.transferDates.isNotEmpty()) {
                TransferDateList(
                    selectedTransferDate = viewState.selectedTransferDate,
                    transferDates = viewState.transferDates,
                    onSelectTransferDate = onSelectTransferDate
                )
            }
            // Next stays disabled until a date is picked or restored from the shared state.
            MycallFilledButton(
                text = mcString(R.string.onboarding_next_button).render(),
                { onNextTapped() },
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(top = SpacingTokens.md),
                enabled = viewState.isNextEnabled
            )
        }
    }
}

@Preview
@Composable
private fun TransferDatePreview() {
    // The preview renders the full screen, so it goes through the same Koin lookups as the app
    // does at runtime.
    MycallTheme { TransferDateScreen() }
}
