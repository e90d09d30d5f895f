/*
 * Holds onboarding data: step progress and mobile number state start as default instances, while
 * the other answers start null until set.
 */
package no.mellalin.app.onboarding

/**
 * As a data class, it can produce an updated state through copy with only the changed fields
 * given.
 */
data class OnboardingState(
    val steps: OnboardingSteps = OnboardingSteps(),
    val mobileNumber: MobileNumberState = MobileNumberState(),

    // Personopplysninger
    val email: String? = null,

    val product: ProductState? = null,
    val identification: IdentificationState? = null,
    val personalAddress: PersonalAddressState? = null,
    val deliveryAddress: DeliveryAddressState? = null,
    val transferDate: String? = null,
    val isPublicNumber: Boolean? = null,

    val hasAgreedTerms: Boolean? = null

)
