/*
 * Names the identification bottom sheet's two steps: Initial and Verification.
 */
package no.mellalin.app.authentication.bottomsheet

sealed class IdentificationBottomSheetDestination {
    data object Initial : IdentificationBottomSheetDestination()
    data object Verification : IdentificationBottomSheetDestination()
}
