/*
 * Immutable screen state that starts out loading with no error.
 */
package no.mellalin.app.payment.ui.cardpayment

data class CardPaymentViewState(
    val isLoading: Boolean = true,
    val error: CardPaymentError? = null,
    val retryViewEffectOnError: CardPaymentViewEffect? = null
)
