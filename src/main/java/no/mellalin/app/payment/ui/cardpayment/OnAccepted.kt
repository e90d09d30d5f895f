/*
 * Singleton CardPaymentViewEffect sent by CardPaymentViewModel.onAccepted through viewEffects.
 */
package no.mellalin.app.payment.ui.cardpayment

data object OnAccepted: CardPaymentViewEffect
