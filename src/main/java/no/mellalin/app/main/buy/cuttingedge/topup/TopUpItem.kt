/*
 * Sealed root of selectable top-up amounts, where amount() may return null when unknown.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

sealed interface TopUpItem {
    fun amount(): Double?
}
