/*
 * Renders the verification bottom sheet content inside MycallTheme with a fixed state and an empty
 * completion callback, so completing does nothing.
 */
package no.mellalin.app.authentication.bottomsheet

import androidx.compose.runtime.Composable

import no.mellalin.app.onboarding.identification.IdentificationContentViewState
import no.mellalin.dna.compose.PreviewThemes
import no.mellalin.dna.theme.MycallTheme

@PreviewThemes
@Composable
fun IdentificationVerificationPreview() {

    MycallTheme {
        // Sets both visibility flags true; any other fields keep their defaults.
        val viewState = IdentificationContentViewState(
            isNextVisible = true,
            isDescriptionVisible = true
        )

        IdentificationVerificationBottomSheetContent(
            viewState = viewState,
            onCompleteTapped = {}
        )
    }
}
