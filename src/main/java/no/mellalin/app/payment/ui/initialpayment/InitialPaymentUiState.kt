/*
 * Immutable screen state for the initial payment step. The defaults describe a loading screen with
 * no error, no total and no methods, nothing selected, and card storing off.
 */
package no.mellalin.app.payment.ui.initialpayment

import no.mellalin.app.payment.models.PaymentMethod
import no.mellalin.app.payment.ui.initialpayment.model.PaymentError
import no.mellalin.app.payment.ui.initialpayment.model.TotalSum

data class InitialPaymentUiState(
    val isLoading: Boolean = true,
    val error: PaymentError? = null,
    val retryViewEffectOnError: InitialPaymentViewEffect? = null,
    val totalSum: TotalSum? = null,
    val paymentMethods: List<PaymentMethod> = listOf(),
    val selectedPaymentMethod: PaymentMethod? = null,
    val storeCard: Boolean = false
)
