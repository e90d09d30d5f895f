package no.mellalin.app.onboarding.identification

import androidx.compose.runtime.Composable
import no.mellalin.app.onboarding.OnboardingSteps

@DesignComponentPreview(name = "IdentificationVerificationContent")
@Composable
fun IdentificationVerificationScreenPreview() {
    // Description and Next are forced visible so the preview shows them. The steps use fixed
    // values.
    val viewState = IdentificationContentViewState(isDescriptionVisible = true, isNextVisible = true)
    val steps = OnboardingSteps(
        1, 3
    )
    IdentificationVerificationContent(
        viewState, steps, {}, {}
    )
}
