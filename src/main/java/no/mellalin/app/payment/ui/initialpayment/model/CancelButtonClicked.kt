/*
 * Data-less click event for the cancel button, part of InitialPaymentClickEvent.
 */
package no.mellalin.app.payment.ui.initialpayment.model

data object CancelButtonClicked : InitialPaymentClickEvent
