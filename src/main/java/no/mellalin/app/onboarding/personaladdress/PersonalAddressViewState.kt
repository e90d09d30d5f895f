/*
 * Immutable snapshot of the address screen that the view model replaces with modified copies. Its
 * defaults describe an empty search with Next disabled.
 */
package no.mellalin.app.onboarding.personaladdress

import com.google.android.libraries.places.api.model.AutocompletePrediction

import no.mellalin.app.models.api.Address

data class PersonalAddressViewState(
    val isLoading: Boolean = true,
    val query: String = "",
    val predictions: List<AutocompletePrediction> = emptyList(),
    val selectedAddress: Address? = null,
    val isNextEnabled: Boolean = false,
)
