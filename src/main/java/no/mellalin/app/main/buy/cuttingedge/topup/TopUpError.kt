/*
 * Sealed root of top-up errors, such as FetchTopUpError, held in TopUpUiState.error.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

sealed interface TopUpError {
}
