/*
 * One-shot effect telling the bottom sheet to launch verification.
 */
package no.mellalin.app.authentication.bottomsheet

sealed interface IdentificationVerificationBottomSheetViewEffects {
    data object NavigateToIxsafenOrBankId : IdentificationVerificationBottomSheetViewEffects
}
