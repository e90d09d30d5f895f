/*
 * Builds a design-time preview of IdentificationContent with a default IdentificationViewState and
 * OnboardingSteps. All four callbacks are empty lambdas.
 */
package no.mellalin.app.onboarding.identification

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import no.mellalin.app.onboarding.OnboardingSteps

@Preview(name = "IdentificationContent")
@Composable
fun IdentificationScreenPreview() {
    val viewState = IdentificationViewState()
    val steps = OnboardingSteps()
    IdentificationContent(
        viewState,
        steps,
        {},
        {},
        {},
        {})
}
