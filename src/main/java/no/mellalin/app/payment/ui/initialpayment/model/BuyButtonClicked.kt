/*
 * Data-less click event for the buy button, part of InitialPaymentClickEvent.
 */
package no.mellalin.app.payment.ui.initialpayment.model

data object BuyButtonClicked : InitialPaymentClickEvent
