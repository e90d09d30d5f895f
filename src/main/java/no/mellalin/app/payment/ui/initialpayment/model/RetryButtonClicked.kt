/*
 * Data-less click event for the retry button, part of InitialPaymentClickEvent.
 */
package no.mellalin.app.payment.ui.initialpayment.model

data object RetryButtonClicked : InitialPaymentClickEvent
