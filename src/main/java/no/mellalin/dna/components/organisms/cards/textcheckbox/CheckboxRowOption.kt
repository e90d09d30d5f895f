package no.mellalin.dna.components.organisms.cards.textcheckbox

import no.mellalin.dna.compose.text.McString

/**
 * Callers identify a selection only by id.
 */
interface CheckboxRowOption {
    // An unique identifier for the option.
    val id: Int
    val boldText: McString
    val restOfText: McString
}
