package no.mellalin.app.onboarding.personaladdress

import androidx.compose.runtime.Composable
import no.mellalin.app.onboarding.OnboardingSteps

/**
 * Keeps the composable lambda in one object-level value, created once and shared by every caller.
 */
object ComposableSingletonsPersonalAddressScreen {
    // Shows the address step with a default state and no-op callbacks.
    internal val lambda_1: @Composable () -> Unit = {

        PersonalAddressContent(
            viewState = PersonalAddressViewState(),
            steps = OnboardingSteps(1, 3),
            onNextTapped = {}, onBackPressed = {}, onValueChanged = {}, onSelectAddress = {},
            emptyAddresses = {},
        )
    }
}
