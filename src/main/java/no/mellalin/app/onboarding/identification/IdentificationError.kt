/*
 * Holds the text for an identification error; the title may be null.
 */
package no.mellalin.app.onboarding.identification

import no.mellalin.dna.compose.text.McString

data class IdentificationError(
    val title: McString? = null,
    val description: McString,
)
