/*
 * Singleton CardPaymentError with no data, usable as CardPaymentViewState.error.
 */
package no.mellalin.app.payment.ui.cardpayment

data object TransactionError : CardPaymentError
