/*
 * Shows an identification flow in modal bottom sheets, driven by a view model taken from a named
 * Koin scope. The view model supplies the view state, a destination flow and one-shot view
 * effects. The effects switch the destination between a method-choice sheet and a full-screen
 * verification sheet. On success they report the auth id and status to the caller, dismiss the
 * sheet and close the scope. Settings are requested once, when the sheet first enters composition.
 */
package no.mellalin.app.authentication.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import no.mellalin.app.R
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.onboarding.identification.IdentificationViewState
import no.mellalin.app.authentication.bottomsheet.components.IdentificationMethodContentView
import no.mellalin.dna.compose.text.mcString
import no.mellalin.dna.theme.MycallTheme
import no.mellalin.dna.theme.mycall.size.SpacingTokens
import org.koin.compose.getKoin
import org.koin.core.qualifier.named

@Composable
fun IdentificationBottomSheet(
    onDismissModal: () -> Unit,
    onAuthenticationResult: (AuthenticationResult) -> Unit,
) {
    // The view model lives in its own Koin scope, closed once authentication succeeds
    val scope = getKoin().getOrCreateScope(
        scopeId = "identification_bottom_sheet",
        qualifier = named("identification_bottom_sheet")
    )
    // getOrCreateScope returns the open scope with this id if one exists, so recompositions look
    // up the view model in the same scope until it is closed.
    val viewModel = scope.get<IdentificationBottomSheetViewModel>()

    // Collected as state, so each updateDestination call recomposes this function and swaps which
    // sheet the content shows.
    val destination by viewModel.destination.collectAsState()
    val viewEffects = viewModel.viewEffects

    ViewEffects(viewEffects) { effects ->
        when (effects) {
            IdentificationBottomSheetViewEffects.NavigateBack ->
                viewModel.updateDestination(destination = IdentificationBottomSheetDestination.Initial)

            IdentificationBottomSheetViewEffects.NavigateToVerification ->
                viewModel.updateDestination(destination = IdentificationBottomSheetDestination.Verification)

            // The result is built from the view model's authId and authStatus before the scope is
            // closed. Closing comes last, so the next time the sheet opens, getOrCreateScope
            // starts a fresh scope.
            IdentificationBottomSheetViewEffects.AuthenticationSuccess -> {
                onAuthenticationResult(
                    AuthenticationResult.Success(
                        viewModel.authId,
                        viewModel.authStatus
                    )
                )
                onDismissModal()
                scope.close()
            }
        }
    }

    // Keyed on Unit, so settings are fetched once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getSettings()
    }

    IdentificationBottomSheetContent(
        viewState = viewModel.viewState,
        destination = destination,
        onOptionTapped = { viewModel.onOptionTapped(id = it) },
        onNextTapped = { viewModel.onNextTapped() },
        onDismissModal = onDismissModal
    )
}

@Composable
private fun IdentificationBottomSheetContent(
    viewState: IdentificationViewState,
    destination: IdentificationBottomSheetDestination,
    onOptionTapped: (Int) -> Unit,
    onNextTapped: () -> Unit,
    onDismissModal: () -> Unit,
) {
    // Each branch creates its own ModalBottomSheet with its own remembered sheet state. Changing
    // the destination therefore replaces the whole sheet rather than only its content.
    when (destination) {
        IdentificationBottomSheetDestination.Initial -> {
            // skipPartiallyExpanded opens this sheet fully expanded. A dismiss request is passed
            // straight to the caller's onDismissModal.
            ModalBottomSheet(
                onDismissRequest = onDismissModal,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = MycallTheme.colors.supportingLavenderLight
            ) {
                IdentificationMethodBottomSheet(
                    state = viewState,
                    onOptionTapped = onOptionTapped,
                    onNextTapped = onNextTapped
                )
            }
        }

        // Both an empty onDismissRequest and confirmValueChange rejecting SheetValue.Hidden are
        // needed: the first ignores outside taps and back, the second blocks a swipe from hiding
        // the sheet.
        IdentificationBottomSheetDestination.Verification -> {
            // The verification sheet cannot be dismissed by the user
            ModalBottomSheet(
                onDismissRequest = { },
                modifier = Modifier.fillMaxSize(),
                sheetState = rememberModalBottomSheetState(
                    skipPartiallyExpanded = true,
                    confirmValueChange = { it != SheetValue.Hidden }
                ),
                containerColor = MycallTheme.colors.supportingLavenderLight
            ) {
                IdentificationBottomSheetModalContent()
            }
        }
    }
}

/**
 * Lays out the title above the method list. Option taps carry an Int id up to the view model, and
 * the next tap goes to onNextTapped.
 */
@Composable
internal fun IdentificationMethodBottomSheet(
    state: IdentificationViewState,
    onOptionTapped: (Int) -> Unit,
    onNextTapped: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(SpacingTokens.md),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.xl)
    ) {
        Text(
            text = mcString(R.string.identification_bottom_sheet_title).render(),
            modifier = Modifier.fillMaxWidth()
                .align(Alignment.Start),
            color = MycallTheme.colors.brandBlue,
            style = MycallTheme.typography.bold.xl2
        )

        IdentificationMethodContentView(
            viewState = state,
            onOptionTapped = onOptionTapped,
            onNextTapped = onNextTapped
        )
    }
}

@Preview
@Composable
private fun IdentificationBottomSheetPreview() {
    MycallTheme {
    }
}
