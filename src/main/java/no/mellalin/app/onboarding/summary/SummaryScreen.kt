/*
 * Shows the onboarding summary step. The screen takes the shared onboarding state holder from a
 * Koin scope, builds a view model bound to it, asks that model once to generate the summary, and
 * passes the model's view state and handlers to a stateless content composable. The content shows
 * the summary card, two switches and a payment button whose enabled flag comes from the view
 * state. It also shows an identification bottom sheet while the view state asks for it, and every
 * user action flows back to the view model.
 */
package no.mellalin.app.onboarding.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import no.mellalin.app.R
import no.mellalin.app.authentication.bottomsheet.AuthenticationResult
import no.mellalin.app.authentication.bottomsheet.IdentificationBottomSheet
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.app.onboarding.summary.summarycard.SummaryCard
import no.mellalin.dna.components.molecules.buttons.regular.MycallFilledButton
import no.mellalin.dna.components.organisms.cards.SwitchCard
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.components.templates.background.RegistrationBackground
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf

@Composable
fun SummaryScreen() {
    // The holder is looked up in the scope with id "onboarding", so that scope must already exist
    // when this screen composes. The same instance feeds the view model and the step indicator.
    val holder = getKoin()
        .getScope("onboarding")
        .get<OnboardingStateHolder>()

    // parametersOf hands the holder to the view model's Koin definition; koinViewModel reuses the
    // existing instance across recompositions rather than building a new one each time.
    val model = koinViewModel<SummaryViewModel> {
        parametersOf(holder)
    }

    // With Unit as key the effect runs once when the screen enters composition, so later
    // recompositions do not regenerate the summary.
    LaunchedEffect(Unit) { model.generateSummary() }

    SummaryContent(
        viewState = model.viewState,
        steps = holder.state.steps,
        onBackPressed = model::onBackPressed,
        onToggleYellowPages = model::onToggleYellowPages,
        onToggleTerms = model::onToggleTerms,
        onNextTapped = model::onNextTapped,
        onDismissAuthenticationSheet = model::onDismissAuthenticationSheet,
        onAuthenticationResult = model::handleAuthenticationResult
    )
}

/**
 * Takes all state and callbacks as parameters and holds no state of its own, so it can be composed
 * without Koin or a view model.
 */
@Composable
fun SummaryContent(
    viewState: SummaryViewState,
    steps: OnboardingSteps,
    onBackPressed: () -> Unit,
    onToggleYellowPages: (Boolean) -> Unit,
    onToggleTerms: (Boolean) -> Unit,
    onNextTapped: () -> Unit,
    onDismissAuthenticationSheet: () -> Unit,
    onAuthenticationResult: (AuthenticationResult) -> Unit,
) {

    MycallScaffold {
        RegistrationBackground(
            title = mcString(R.string.onboarding_summary_title),
            selectedPage = steps.currentStep,
            numberOfPages = steps.totalSteps,
            onBackClick = onBackPressed
        ) {

            SummaryCard(
                summaryLinesTop = viewState.summaryLinesTop,
                summaryLinesBottom = viewState.summaryLinesBottom,
                onDownloadPDF = {}
                )

            Column(
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.md)
            ) {
                SwitchCard(
                    text = mcString(R.string.onboarding_summary_yellow_pages).render(),
                    isChecked = viewState.isYellowPagesChecked,
                    onToggle = onToggleYellowPages
                )

                SwitchCard(
                    text = mcString(R.string.onboarding_summary_terms).render(),
                    isChecked = viewState.isTermsChecked,
                    onToggle = onToggleTerms
                )
            }

            MycallFilledButton(
                text = mcString(R.string.onboarding_summary_go_to_payment).render(),
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .padding(top = SpacingTokens.md),
                onClick = { onNextTapped() },
                enabled = viewState.isNextEnabled
            )

            // The sheet stays composed as long as this flag is true. Dismissing it or returning a
            // result only calls the handlers, so removing it depends on the view state changing.
            if (viewState.isAuthenticationSheetVisible) {
                IdentificationBottomSheet(
                    onDismissModal = onDismissAuthenticationSheet,
                    onAuthenticationResult = onAuthenticationResult
                )
            }
        }
    }
}

@Preview
@Composable
private fun SummaryPreview() = MycallTheme {

}
