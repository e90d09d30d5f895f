/*
 * Drives the pre-receipt screen. validateOrder sets the state to loading, then either goes
 * straight to the receipt for card additions or asks the payment service to validate the order and
 * turns its status into a view effect or an error. Screen state lives in one StateFlow that each
 * method replaces with a modified copy, while one-off navigation goes out through viewEffects. The
 * retry action is saved before the service call, so retryWithSavedViewEffect can resend it after a
 * failure.
 */
package no.mellalin.app.payment.ui.prereceipt

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.payment.models.PreReceipt
import no.mellalin.app.payment.models.Receipt
import no.mellalin.app.payment.models.ReceiptType
import no.mellalin.app.payment.network.OrderStatus
import no.mellalin.app.payment.network.Response
import no.mellalin.app.payment.network.ResponseResult
import no.mellalin.app.payment.paymentservice.PaymentServiceFactory

class PreReceiptViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(PreReceiptViewState())
    val uiState: StateFlow<PreReceiptViewState> = _uiState

    val viewEffects = ViewEffects<PreReceiptViewEffect>()

    internal fun validateOrder(preReceipt: PreReceipt) {
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            error = null
        )

        // Card additions skip the network check and receive an empty order, and isLoading stays
        // true on this path.
        if (preReceipt.type == ReceiptType.ADD_CARD) {
            viewEffects.send(this, NavigateToReceipt(preReceipt, Receipt.emptyOrder()))
        } else {
            // Saved before the call so that a failure can be retried with the same PreReceipt.
            setRetryAction(ValidateOrder(preReceipt))

            PaymentServiceFactory.paymentService.validateOrder(preReceipt.orderId) { result ->
                when (result) {
                    is ResponseResult.Success -> 
                        handleValidationResult(result.data, preReceipt)
                    is ResponseResult.Failure -> 
                        completeWithError(ValidationError(result.error))
                }
            }
        }
    }

    private fun handleValidationResult(order: Response.Order, preReceipt: PreReceipt) {
        val effect = when (order.orderStatus) {
            OrderStatus.DONE -> NavigateToReceipt(preReceipt, order)
            // A processing order clears loading and sends SetActivityResult instead of navigating.
            OrderStatus.PROCESSING -> showProcessingMessage()
            OrderStatus.FAILED -> {
                completeWithError(OrderValidationFailed)
                // The early return skips the send below, so a failed order only updates the error
                // state.
                return
            }
        }

        viewEffects.send(this, effect)
    }

    private fun showProcessingMessage(): SetActivityResult {
        setLoading(false)

        return SetActivityResult
    }

    fun completeWithError(error: PreReceiptError) {
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            error = error
        )
    }

    fun setRetryAction(effect: PreReceiptViewEffect?) {
        _uiState.value = _uiState.value.copy(
            retryViewEffectOnError = effect
        )
    }

    fun retryWithSavedViewEffect() {
        // Does nothing when no retry action has been saved.
        _uiState.value.retryViewEffectOnError?.let {
            viewEffects.send(this, it)
        }
    }

    fun setLoading(isLoading: Boolean) {
        _uiState.value = _uiState.value.copy(
            isLoading = isLoading
        )
    }
}
