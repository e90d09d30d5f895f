/*
 * Renders IdentificationVerificationContentView inside MycallTheme as an IDE preview, with both
 * description and next flags set to true.
 */
package no.mellalin.app.authentication.bottomsheet.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import no.mellalin.app.onboarding.identification.IdentificationContentViewState
import no.mellalin.dna.theme.MycallTheme

@Preview
@Composable
private fun IdentificationVerificationContentViewPreview() {
    MycallTheme {
        // The trailing lambda does nothing, so taps in the preview have no effect.
        IdentificationVerificationContentView(
            viewState = IdentificationContentViewState(isDescriptionVisible = true, isNextVisible = true)
        ) {

        }
    }
}
