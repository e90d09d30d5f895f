/*
 * Builds a composable that renders ChoosePlanContent with a default ChoosePlanViewState,
 * OnboardingSteps(1, 3) and five callbacks that do nothing.
 */
package no.mellalin.app.onboarding.chooseplan

import androidx.compose.runtime.Composable
import no.mellalin.app.onboarding.OnboardingSteps

internal val ChoosePlanScreenLambda1: @Composable () -> Unit =
    @Composable {
        ChoosePlanContent(
            ChoosePlanViewState(),
            OnboardingSteps(1, 3),
            {},
            {},
            {},
            {},
            {},
        )
    }
