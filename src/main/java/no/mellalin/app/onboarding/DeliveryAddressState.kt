/*
 * Pairs a delivery address with the checkbox type it was chosen under.
 */
package no.mellalin.app.onboarding

import no.mellalin.app.models.api.Address
import no.mellalin.app.onboarding.choosesim.components.textcheckbox.ChooseSimTextCheckBoxType

data class DeliveryAddressState(
    val address: Address,
    val type: ChooseSimTextCheckBoxType
)
