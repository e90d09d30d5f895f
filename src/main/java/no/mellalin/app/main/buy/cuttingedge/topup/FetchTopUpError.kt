/*
 * Top-up error case wrapping a single integer error resource id.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

data class FetchTopUpError(val errorResId: Int) : TopUpError
