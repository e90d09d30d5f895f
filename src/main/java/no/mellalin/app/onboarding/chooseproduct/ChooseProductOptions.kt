/*
 * Lists the choices offered on the product selection step as a fixed set that the shared checkbox
 * row can render.
 */
package no.mellalin.app.onboarding.chooseproduct

import no.mellalin.app.R
import no.mellalin.dna.components.organisms.cards.textcheckbox.CheckboxRowOption
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString

/**
 * Ids must stay distinct, because onOptionTapped looks an option up by id and takes the first
 * match.
 */
enum class ChooseProductOptions(
    override val id: Int,
    override val boldText: McString,
    override val restOfText: McString,
) : CheckboxRowOption {
    MOBILE_PLAN(
        id = 0,
        boldText = mcString(R.string.onboarding_choose_product_option_mobile_plan_first),
        restOfText = mcString(R.string.onboarding_choose_product_option_mobile_plan_second),
    ),
    SIM_ONLY(
        id = 1,
        boldText = mcString(R.string.onboarding_choose_product_option_sim_only_first),
        restOfText = mcString(R.string.onboarding_choose_product_option_sim_only_second),
    ),
}
