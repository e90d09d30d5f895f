/*
 * Holds the payment-methods screen state in two flows: a status that moves between Initial,
 * Loading and Error, and the latest methods and cards. Construction starts a fetch. Deleting a
 * card sets Loading, and on success it runs the same fetch so the list is reloaded. A failure in
 * either call only posts an Error built from the error's text.
 */
package no.mellalin.app.payment.ui.paymentmethods

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.mellalin.app.payment.network.ResponseResult
import no.mellalin.app.payment.paymentservice.CardServiceFactory
import no.mellalin.app.payment.util.StatusTexts

class PaymentMethodsViewModel : ViewModel() {
    private val _baseUiState = MutableStateFlow<BaseUiState>(BaseUiState.Initial)
    val baseUiState: StateFlow<BaseUiState> = _baseUiState.asStateFlow()

    /**
     * Stays null until the first successful fetch, and a failed fetch leaves whatever value was
     * there before.
     */
    private val _paymentMethodsAndCards = MutableStateFlow<PaymentMethodUiState?>(null)
    val paymentMethodsAndCards: StateFlow<PaymentMethodUiState?> =
        _paymentMethodsAndCards.asStateFlow()

    init {
        getPaymentMethods()
    }

    fun getPaymentMethods() {
        _baseUiState.value = BaseUiState.Loading
        CardServiceFactory.cardService.getActivePaymentMethodsAndCards { result ->
            when (result) {
                is ResponseResult.Success -> {
                    _paymentMethodsAndCards.value = PaymentMethodUiState(
                        paymentMethods = result.data.paymentMethods,
                        cards = result.data.cards,
                    )
                    // Set after the data, so an observer that reacts to leaving Loading already
                    // sees the new list.
                    _baseUiState.value = BaseUiState.Initial
                }

                is ResponseResult.Failure -> {
                    _baseUiState.value =
                        BaseUiState.Error(StatusTexts.textFor(result.error))
                }

            }
        }
    }

    fun deleteCard(ticket: String) {
        _baseUiState.value = BaseUiState.Loading
        CardServiceFactory.cardService.deleteCard(ticket) { result ->
            when (result) {
                is ResponseResult.Success -> {
                    _baseUiState.value = BaseUiState.Initial
                    // getPaymentMethods replaces Initial with Loading at once, so the screen sees
                    // a reload rather than a finished state.
                    getPaymentMethods()
                }

                is ResponseResult.Failure -> {
                    _baseUiState.value =
                        BaseUiState.Error(StatusTexts.textFor(result.error))
                }
            }
        }
    }

    /**
     * Null whenever the status is not Error, including during Loading and Initial.
     */
    fun getErrorMessage(): Int? =
        (baseUiState.value as? BaseUiState.Error)?.messageResId
}
