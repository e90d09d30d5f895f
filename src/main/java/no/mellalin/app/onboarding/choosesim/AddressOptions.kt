/*
 * Holds one address choice for the SIM checkbox list. It pairs a checkbox type with optional
 * street and postal/city lines, which are null unless supplied.
 */
package no.mellalin.app.onboarding.choosesim

import no.mellalin.app.onboarding.choosesim.components.textcheckbox.ChooseSimTextCheckBoxOption
import no.mellalin.app.onboarding.choosesim.components.textcheckbox.ChooseSimTextCheckBoxType

data class AddressOptions(
    override val type: ChooseSimTextCheckBoxType,
    override val street: String? = null,
    override val postalAndCity: String? = null,
) : ChooseSimTextCheckBoxOption
