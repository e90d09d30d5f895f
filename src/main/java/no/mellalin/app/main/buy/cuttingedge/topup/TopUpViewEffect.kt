/*
 * Sealed root of one-off view effects such as StartPayment, also stored as retryViewEffect.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

sealed interface TopUpViewEffect
