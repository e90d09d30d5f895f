/*
 * Two checkbox-row choices, each giving an id and a two-part label, bold lead text plus the rest,
 * taken from string resources.
 */
package no.mellalin.app.onboarding.mobilenumber

import no.mellalin.app.R
import no.mellalin.dna.components.organisms.cards.textcheckbox.CheckboxRowOption
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString

enum class MobileNumberOptions(
    override val id: Int,
    override val boldText: McString,
    override val restOfText: McString,
) : CheckboxRowOption {
    KEEP(
        id = 0,
        boldText = mcString(R.string.mobile_number_option_keep_first),
        restOfText = mcString(R.string.mobile_number_option_keep_second),
    ),
    NEW(
        id = 1,
        boldText = mcString(R.string.mobile_number_option_new_first),
        restOfText = mcString(R.string.mobile_number_option_new_second),
    ),
}
