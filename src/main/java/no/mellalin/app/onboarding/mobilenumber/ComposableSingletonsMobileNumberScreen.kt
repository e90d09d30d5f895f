/*
 * Composable that renders MobileNumberContent with a default view state, default onboarding steps
 * and five callbacks that do nothing.
 */
package no.mellalin.app.onboarding.mobilenumber

import androidx.compose.runtime.Composable

import no.mellalin.app.onboarding.OnboardingSteps

@Suppress("ktlint:standard:function-naming")
internal val lambda1: @Composable () -> Unit = {
    MobileNumberContent(
        MobileNumberViewState(),
        OnboardingSteps(),
        {},
        {},
        {},
        {},
        {},
    )
}
