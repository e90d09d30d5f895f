/*
 * Singleton effects for the identification bottom sheet: navigate to verification, navigate back,
 * or authentication success.
 */
package no.mellalin.app.authentication.bottomsheet

sealed interface IdentificationBottomSheetViewEffects {
    data object NavigateToVerification : IdentificationBottomSheetViewEffects
    data object NavigateBack : IdentificationBottomSheetViewEffects
    data object AuthenticationSuccess : IdentificationBottomSheetViewEffects
}
