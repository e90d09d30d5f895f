/*
 * Declares an empty sealed interface, so every implementer must be in this same package and
 * module.
 */
package no.mellalin.app.payment.ui.cardpayment

sealed interface CardPaymentError
