/*
 * Immutable snapshot of the choose-SIM screen: the picked SIM option and the list offered, the
 * address choice and addresses found, the typed address text, and flags for field validity and the
 * next button.
 */
package no.mellalin.app.onboarding.choosesim

import no.mellalin.app.models.api.Address
import no.mellalin.app.models.api.GeoNorwayAddress
import no.mellalin.app.onboarding.choosesim.components.textcheckbox.ChooseSimTextCheckBoxType
import no.mellalin.dna.components.molecules.input.MycallInputTextModel

/**
 * Every field has a default, so the no-argument form starts on SIM as the only option, with the
 * current-address choice, no addresses and both flags false.
 */
data class ChooseSimViewState(
    val selectedOption: ChooseSimOptions = ChooseSimOptions.SIM,
    val options: List<ChooseSimOptions> = listOf(
        ChooseSimOptions.SIM,
    ),
    val homeAddress: GeoNorwayAddress? = null,
    val addressOptions: List<AddressOptions> = emptyList(),
    val selectedAddressOption: ChooseSimTextCheckBoxType = ChooseSimTextCheckBoxType.CURRENT_ADDRESS,
    val fullAddress: Address? = null,
    val addressText: MycallInputTextModel = MycallInputTextModel(),
    val geoNorwayAddresses: List<GeoNorwayAddress>? = null,
    val isNextEnabled: Boolean = false,
    val isFieldsValid: Boolean = false
)
