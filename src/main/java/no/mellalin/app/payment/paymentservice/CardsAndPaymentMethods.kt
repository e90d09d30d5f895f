/*
 * Pairs a list of cards with the payment methods in one result value.
 */
package no.mellalin.app.payment.paymentservice

data class CardsAndPaymentMethods(val cards: List<Card>, val paymentMethods: PaymentMethods)
