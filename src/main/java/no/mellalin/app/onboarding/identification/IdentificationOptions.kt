/*
 * Lists the two identification methods offered as checkbox rows. Each one supplies the id, bold
 * text and rest of text that CheckboxRowOption requires, with both texts taken from string
 * resources.
 */
package no.mellalin.app.onboarding.identification

import no.mellalin.app.R
import no.mellalin.dna.components.organisms.cards.textcheckbox.CheckboxRowOption
import no.mellalin.dna.compose.text.McString
import no.mellalin.dna.compose.text.mcString

/**
 * The ids are given explicitly as 0 and 1, which here matches declaration order.
 */
enum class IdentificationOptions(override val id: Int,
                                 override val boldText: McString,
                                 override val restOfText: McString) : CheckboxRowOption {

    BANKID(id = 0,
        boldText = mcString(R.string.onboarding_identification_option_bankid_bold),
        restOfText = mcString(R.string.onboarding_identification_option_bankid_regular)),
    IXSAFEN(id = 1,
        boldText = mcString(R.string.onboarding_identification_option_ixsafen_bold),
        restOfText = mcString(R.string.onboarding_identification_option_ixsafen_regular))
}
