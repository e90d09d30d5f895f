/*
 * Holds the identification screen's state as an immutable value, starting with BANKID selected, no
 * options and no error.
 */
package no.mellalin.app.onboarding.identification

import no.mellalin.app.onboarding.identification.IdentificationOptions.BANKID

data class IdentificationViewState(
    val selectedOption: IdentificationOptions = BANKID,
    val options: List<IdentificationOptions> = emptyList(),
    val identificationContent: IdentificationContentViewState = IdentificationContentViewState(),
    val error: IdentificationError? = null,
)
