/*
 * Holds the card payment screen's loading and error state in a StateFlow, replacing it with a copy
 * on each update, and sends acceptance as a one-off view effect.
 */
package no.mellalin.app.payment.ui.cardpayment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import no.mellalin.app.main.common.ViewEffects

class CardPaymentViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(CardPaymentViewState())
    val uiState: StateFlow<CardPaymentViewState> = _uiState
    val viewEffects = ViewEffects<CardPaymentViewEffect>()

    /**
     * Sets both fields in one copy, so observers never see the error while loading is still on.
     */
    fun completeWithError(error: CardPaymentError) {
        _uiState.value = _uiState.value.copy(isLoading = false, error = error)
    }

    fun setLoading(isLoading: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = isLoading)
    }

    fun onAccepted() {
        viewEffects.send(this, OnAccepted)
    }
    /**
     * Clearing the error also turns loading back on, so loading and error return to their default
     * values.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(
            error = null,
            isLoading = true
        )
    }
}
