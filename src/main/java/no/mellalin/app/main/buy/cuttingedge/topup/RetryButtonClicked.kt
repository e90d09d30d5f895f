/*
 * Stateless click event for the retry button, shared as one instance.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

data object RetryButtonClicked : TopUpClickEvent
