/*
 * Sealed root of the click events, so a when over it is exhaustive.
 */
package no.mellalin.app.payment.ui.initialpayment.model

sealed interface InitialPaymentClickEvent
