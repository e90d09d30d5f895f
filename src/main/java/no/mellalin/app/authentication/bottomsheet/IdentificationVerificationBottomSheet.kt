/*
 * Shows an identification bottom sheet that starts verification as soon as it is composed. The
 * view model is fetched from the Koin scope named identification_bottom_sheet, and it drives the
 * flow. The model emits a navigation effect, and the sheet answers by launching either the Ixsafen
 * or the BankID activity for a result. That result goes back to the model through
 * handleAuthStatusResult. A separate stateless composable draws the content and forwards the
 * complete tap.
 */
package no.mellalin.app.authentication.bottomsheet

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import no.mellalin.app.R
import no.mellalin.app.authentication.bankid.BankIDActivity
import no.mellalin.app.authentication.bankid.BankIDAuthURL
import no.mellalin.app.authentication.bottomsheet.components.IdentificationVerificationContentView
import no.mellalin.app.authentication.ixsafen.IxsafenActivity
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.onboarding.identification.IdentificationContentViewState
import no.mellalin.app.onboarding.identification.IdentificationOptions
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens
import org.koin.compose.getKoin

@Composable
fun IdentificationVerificationBottomSheet() {
    val model: IdentificationBottomSheetViewModel = getKoin().getScope("identification_bottom_sheet").get()
    val context = LocalContext.current

    // Every activity result, including a cancelled one, goes to the model to interpret.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        model.handleAuthStatusResult(result)
    }

    // The only effect type launches the chosen verification activity.
    ViewEffects(viewEffects = model.verificationViewEffects) {
        when (it) {
            is IdentificationVerificationBottomSheetViewEffects.NavigateToIxsafenOrBankId ->
                launcher.launch(
                    when (model.viewState.selectedOption) {
                        IdentificationOptions.IXSAFEN -> Intent(context, IxsafenActivity::class.java)
                        // Only the BankID intent carries an extra, the ONBOARDING URL type; the
                        // Ixsafen intent has none.
                        IdentificationOptions.BANKID -> Intent(context, BankIDActivity::class.java).apply {
                            putExtra("bankid_url_type", BankIDAuthURL.Type.ONBOARDING)
                        }
                    }
                )
        }
    }

    // Keyed on Unit, so it runs once per entry into composition, asking for navigation before
    // switching to loading content.
    LaunchedEffect(Unit) {
        model.navigateToIxsafenOrBankId()
        model.displayLoadingContent()
    }

    // Only the identificationContent part of the model's state reaches the UI.
    IdentificationVerificationBottomSheetContent(
        viewState = model.viewState.identificationContent,
        onCompleteTapped = { model.onCompleteTapped() }
    )
}

/**
 * Takes plain state and a callback with no view model, so the preview can render it.
 */
@Composable
fun IdentificationVerificationBottomSheetContent(
    viewState: IdentificationContentViewState,
    onCompleteTapped: () -> Unit
) {
    IdentificationVerificationContentView(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MycallTheme.colors.supportingLavenderLight)
            .padding(SpacingTokens.xl),
        viewState = viewState,
        string = mcString(R.string.identification_bottom_sheet_complete),
        onNextTapped = onCompleteTapped
    )
}

@Composable
private fun IdentificationVerificationBottomSheetPreview() {
    // The content reads MycallTheme colours, so the preview wraps it in the theme.
    MycallTheme {
        IdentificationVerificationBottomSheetContent(
            viewState = IdentificationContentViewState(),
            onCompleteTapped = {}
        )
    }
}
