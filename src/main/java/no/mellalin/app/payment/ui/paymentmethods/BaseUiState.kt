/*
 * Shared screen states: initial, loading, or an error holding a string resource id.
 */
package no.mellalin.app.payment.ui.paymentmethods

sealed class BaseUiState {
    object Initial : BaseUiState()
    object Loading : BaseUiState()
    class Error(val messageResId: Int) : BaseUiState()
}
