/*
 * Renders the identification method bottom sheet inside MycallTheme with a fixed two-option state;
 * callbacks are empty, so tapping an option or next does nothing.
 */
package no.mellalin.app.authentication.bottomsheet

import androidx.compose.runtime.Composable

import no.mellalin.app.onboarding.identification.IdentificationOptions
import no.mellalin.app.onboarding.identification.IdentificationViewState
import no.mellalin.dna.theme.MycallTheme

@Composable
fun IdentificationMethodBottomSheetPreview() {

    MycallTheme {
        // Only options is set; other state fields keep their defaults.
        val viewState = IdentificationViewState(
            options = listOf(IdentificationOptions.BANKID, IdentificationOptions.IXSAFEN)
        )

        IdentificationMethodBottomSheet(
            state = viewState,
            onOptionTapped = {},
            onNextTapped = {}
        )
    }
}
