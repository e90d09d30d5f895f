/*
 * String constants naming a top-up result and its success value.
 */
package no.mellalin.app.main.buy.cuttingedge.topup

object TopupResultKeys {
  const val KEY = "topup_result"
  const val SUCCESS = "success"
}
