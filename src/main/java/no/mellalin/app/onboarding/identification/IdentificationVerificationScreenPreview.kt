/*
 * Builds a design-time preview of IdentificationVerificationContent. It keeps the default loading
 * state but forces the description and Next to be visible, and uses OnboardingSteps(1, 3) with
 * no-op callbacks.
 */
package no.mellalin.app.onboarding.identification

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import no.mellalin.app.onboarding.OnboardingSteps

@Preview(name = "IdentificationVerificationContent")
@Composable
fun IdentificationVerificationScreenPreview() {
    val viewState = IdentificationContentViewState(isDescriptionVisible = true, isNextVisible = true)
    val steps = OnboardingSteps(
        1, 3
    )
    IdentificationVerificationContent(
        viewState, steps, {}, {}
    )
}
