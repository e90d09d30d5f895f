/*
 * Click event carrying the top-up item the user picked as amount.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

data class AmountSelected(val product: TopUpItem) : TopUpClickEvent
