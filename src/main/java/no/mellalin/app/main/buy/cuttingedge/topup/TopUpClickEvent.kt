/*
 * Sealed root of click events, so a `when` over them can be exhaustive.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

sealed interface TopUpClickEvent
