/*
 * Immutable step snapshot; by default both options are offered and MOBILE_PLAN is selected.
 */
package no.mellalin.app.onboarding.chooseproduct

data class ChooseProductViewState(
    val selectedOption: ChooseProductOptions = ChooseProductOptions.MOBILE_PLAN,
    val options: List<ChooseProductOptions> = listOf(
        ChooseProductOptions.MOBILE_PLAN,
        ChooseProductOptions.SIM_ONLY,
    ),
)
