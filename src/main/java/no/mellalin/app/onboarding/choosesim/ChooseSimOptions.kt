/*
 * Lists the two SIM choices, a physical SIM and an eSIM, as checkbox rows. Each row has a fixed id
 * and a bold label taken from a string resource.
 */
package no.mellalin.app.onboarding.choosesim

import no.mellalin.app.R
import no.mellalin.dna.components.organisms.cards.textcheckbox.CheckboxRowOption
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString

/**
 * The ids 0 and 1 are set by hand and differ between the entries. restOfText is empty for both, so
 * the bold string is the whole label.
 */
enum class ChooseSimOptions(
    override val id: Int,
    override val boldText: McString,
    override val restOfText: McString,
) : CheckboxRowOption {
    @Suppress("MaxLineLength")
    SIM(
        id = 0,
        boldText = mcString(R.string.onboarding_choose_sim_option_sim_bold),
        restOfText = McString.empty,
    ),
    @Suppress("MaxLineLength")
    ESIM(
        id = 1,
        boldText = mcString(R.string.onboarding_choose_sim_option_esim_bold),
        restOfText = McString.empty,
    ),
}
