/*
 * Pairs an address with a flag saying whether it counts as a valid Norwegian address.
 */
package no.mellalin.app.onboarding

import androidx.compose.runtime.Immutable
import no.mellalin.app.models.api.Address

@Immutable
data class PersonalAddressState(
    val address: Address, val isNorwegianValidAddress: Boolean
)
