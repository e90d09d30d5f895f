/*
 * Stateless click event for the pay button, shared as one instance.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

data object PayButtonClicked : TopUpClickEvent
