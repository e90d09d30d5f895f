/*
 * Defines a closed set of effect values for the onboarding flow. All of them are data objects, so
 * each is a single shared instance with generated equals and toString, and none carries data. The
 * @Immutable marks tell Compose these values are stable.
 */
package no.mellalin.app.onboarding

import androidx.compose.runtime.Immutable

/**
 * Because the interface is sealed, adding a member makes every exhaustive when over this type fail
 * to compile until it handles the new case.
 */
sealed interface OnboardingViewEffects {

    @Immutable
    data object NavigateToChooseProduct : OnboardingViewEffects

    @Immutable
    data object NavigateToChoosePlan : OnboardingViewEffects

    @Immutable
    data object NavigateToMobileNumber : OnboardingViewEffects

    @Immutable
    data object NavigateToEmail : OnboardingViewEffects

    @Immutable
    data object NavigateToDeliveryAddress : OnboardingViewEffects

    @Immutable
    data object NavigateToPayment : OnboardingViewEffects

    @Immutable
    data object NavigateToSummary : OnboardingViewEffects

    @Immutable
    data object NavigateToTransferDate : OnboardingViewEffects

    @Immutable
    data object NavigateBack : OnboardingViewEffects

    /**
     * Differs from NavigateBack only by its type, so a receiver must match the two separately.
     */
    @Immutable
    data object NavigateBackAuthenticated : OnboardingViewEffects

    @Immutable
    data object NavigateToReceipt : OnboardingViewEffects

    @Immutable
    data object NavigateToIdentification : OnboardingViewEffects

    @Immutable
    data object NavigateToIdentificationVerification : OnboardingViewEffects

    @Immutable
    data object NavigateToPersonalInformation : OnboardingViewEffects
}
