/*
 * Renders ChooseProductContent with a default ChooseProductViewState and no-op callbacks, so back
 * presses and taps have no effect.
 */
package no.mellalin.app.onboarding.chooseproduct

import androidx.compose.runtime.Composable
import no.mellalin.app.onboarding.OnboardingSteps

@Composable
fun ChooseProductContentDefault() {
    val state = ChooseProductViewState()
    // The step position is hard-coded here rather than passed in.
    val steps = OnboardingSteps(currentStep = 1, totalSteps = 3)
    ChooseProductContent(
        viewState = state,
        steps = steps,
        onBackPressed = { },
        onOptionTapped = { },
        onNextTapped = { },
    )
}
