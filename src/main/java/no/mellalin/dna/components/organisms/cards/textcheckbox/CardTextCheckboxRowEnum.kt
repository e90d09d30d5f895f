package no.mellalin.dna.components.organisms.cards.textcheckbox

import no.mellalin.dna.compose.text.McString

/**
 * Internal, so only this module can use it (the CardTextCheckboxRow preview); each entry has a
 * distinct id.
 */
internal enum class CardTextCheckboxRowEnum(
    override val id: Int,
    override val boldText: McString,
    override val restOfText: McString,
) : CheckboxRowOption {
    I_LIKE(0, McString.Raw("I like"), McString.Raw("this option")),
    I_HATE(1, McString.Raw("I hate"), McString.Raw("this option"))
}
