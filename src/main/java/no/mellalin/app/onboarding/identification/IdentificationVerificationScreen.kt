/*
 * Runs the identification step of onboarding and launches the matching authentication activity
 * when its view model asks for one. The screen takes an IdentificationViewModel from the
 * "identification" Koin scope and handles its view effects. On the navigate effect it starts
 * IxsafenActivity or BankIDActivity, chosen by the currently selected option, and hands the
 * activity result back to the view model. On first composition it requests that navigation only
 * when global state is not authenticated, then shows loading content.
 */
package no.mellalin.app.onboarding.identification

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import java.io.Serializable
import no.mellalin.app.R
import no.mellalin.app.authentication.bankid.BankIDActivity
import no.mellalin.app.authentication.bankid.BankIDAuthURL
import no.mellalin.app.authentication.bottomsheet.components.IdentificationVerificationContentView
import no.mellalin.app.authentication.ixsafen.IxsafenActivity
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.onboarding.OnboardingSteps
import no.mellalin.dna.compose.Preview
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.components.templates.background.RegistrationBackground
import no.mellalin.dna.theme.MycallTheme
import org.koin.compose.getKoin

@Composable
fun IdentificationVerificationScreen() {
    // The "identification" scope must already exist in Koin before this screen composes.
    val viewModel = getKoin().getScope("identification").get<IdentificationViewModel>()
    val context = LocalContext.current

    // One launcher is kept across recompositions, and every activity result goes straight to
    // handleAuthStatusResult.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { viewModel.handleAuthStatusResult(it) }

    ViewEffects(viewModel.viewEffects) { effect ->
        when (effect) {
            IdentificationViewEffects.NavigateToIxsafenOrBankId -> {
                // The option is read when the effect arrives, not when it was emitted, and the
                // exhaustive when needs a branch for any new option.
                val intent = when (viewModel.viewState.selectedOption) {
                    IdentificationOptions.IXSAFEN -> Intent(context, IxsafenActivity::class.java)
                    IdentificationOptions.BANKID -> Intent(context, BankIDActivity::class.java).apply {
                        // The cast selects the Serializable overload of putExtra.
                        putExtra("bankid_url_type", BankIDAuthURL.Type.ONBOARDING as Serializable)
                    }
                }
                launcher.launch(intent)
            }
        }
    }

    LaunchedEffect(Unit) {
        // The navigation request is issued before the loading content is requested.
        if (!viewModel.globalState.isAuthenticated()) viewModel.navigateToIxsafenOrBankId()
        viewModel.displayLoadingContent()
    }

    // System back and the toolbar back button both go to the same view model handler.
    BackHandler { viewModel.onBackPressedFromSubViews() }

    IdentificationVerificationContent(
        viewState = viewModel.viewState.identificationContent,
        steps = viewModel.globalState.state.steps,
        onBackPressed = viewModel::onBackPressedFromSubViews,
        onNextTapped = viewModel::onAuthenticatedNextTapped
    )
}

@Composable
fun IdentificationVerificationContent(
    viewState: IdentificationContentViewState,
    steps: OnboardingSteps,
    onBackPressed: () -> Unit,
    onNextTapped: () -> Unit,
) {
    val title = mcString(R.string.onboarding_identification_title)

    MycallScaffold {
        RegistrationBackground(
            title = title,
            numberOfPages = steps.totalSteps,
            selectedPage = steps.currentStep,
            onBackClick = {
                if (viewState.isBackClickable) onBackPressed()
            }
        ) {
            IdentificationVerificationContentView(
                viewState = viewState,
                onNextTapped = onNextTapped
            )
        }
    }
}

@Preview
@Composable
private fun IdentificationIxsafenPreview() {
    MycallTheme {
        // The preview renders the full screen, so it needs the Koin scope too.
        IdentificationVerificationScreen()
    }
}
