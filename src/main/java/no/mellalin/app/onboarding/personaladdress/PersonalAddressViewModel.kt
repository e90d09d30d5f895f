/*
 * Drives the personal address onboarding step. Typed text fetches place predictions, picking a
 * prediction fetches its details, and Next checks Norwegian addresses against a lookup. The result
 * is then stored in the shared onboarding state before navigating on. Every UI change goes through
 * render, which swaps viewState for an updated copy.
 */
package no.mellalin.app.onboarding.personaladdress

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import no.mellalin.app.api.repository.onboarding.OnboardingRepository
import no.mellalin.app.models.api.Address
import no.mellalin.app.models.orderflow.OrderFlowStepId
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingViewEffects
import no.mellalin.app.onboarding.PersonalAddressState
import no.mellalin.app.utils.GooglePlacesUtil

import org.koin.android.annotation.KoinViewModel

import timber.log.Timber

@KoinViewModel
class PersonalAddressViewModel(private val repository: OnboardingRepository, val globalState: OnboardingStateHolder) : ViewModel() {

    // Ignores query changes while the details of a picked address are being fetched
    private var isAddressSelected = false

    var viewState by mutableStateOf(PersonalAddressViewState())
        private set

    fun onValueChanged(value: String) {
        if (isAddressSelected) {
            return
        }
        render { it.copy(query = value, isNextEnabled = false) }
        GooglePlacesUtil.getPredictions(value) { predictions ->
            render { it.copy(predictions = predictions) }
        }
    }

    /**
     * Sets the flag before requesting details, so any onValueChanged arriving before the details
     * callback clears it is dropped, and the query stays at fullAddress with empty predictions.
     */
    fun onSelectAddress(address: Address) {
        isAddressSelected = true
        GooglePlacesUtil.getDetails(address.id) { place ->
            render { it.copy(selectedAddress = place) }
            isAddressSelected = false
        }

        render { it.copy(query = address.fullAddress, predictions = emptyList(), isNextEnabled = true) }
    }

    fun emptyAddresses() {
        render { it.copy(predictions = emptyList()) }
    }

    fun onNextTapped() {
        // Does nothing until the details callback has stored a selectedAddress.
        val selectedAddress = viewState.selectedAddress ?: return

        viewModelScope.launch {
            // Non-Norwegian addresses skip the lookup and are stored as not valid.
            val isNorwegianValidAddress =
                if (selectedAddress.isNorwegian) isNorwegianValidAddress()
                else false

            // These three steps run in order in one coroutine: store the address, update the step
            // order, then emit the navigation effect.
            globalState.updateState { state ->
                state.copy(personalAddress = PersonalAddressState(selectedAddress, isNorwegianValidAddress))
            }
            globalState.updateOrder(OrderFlowStepId.PERSONAL_INFORMATION)
            globalState.viewEffects.send(this@PersonalAddressViewModel, OnboardingViewEffects.NavigateToDeliveryAddress)
        }
    }

    // Valid when the address lookup returns at least one entry with an address code
    private suspend fun isNorwegianValidAddress(): Boolean {
        val address = viewState.selectedAddress ?: return false
        return try {
            repository.geoNorway
                .getAddress(
                    address = address.street,
                    postalCode = address.postalCode,
                    city = address.city,
                ).bodyOrThrow().addresses.any { it.addressCode != null }

        } catch (e: Exception) {
            // Any failure, including one thrown by bodyOrThrow, is logged and counts as invalid,
            // so navigation still proceeds.
            Timber.e(e, "Failed to validate address")
            false
        }
    }

    fun onBackPressed() {
        globalState.viewEffects.send(this, OnboardingViewEffects.NavigateBack)
    }

    /**
     * Each block receives the current state and returns its replacement, which Compose observes
     * through the mutableStateOf delegate.
     */
    private fun render(block: (PersonalAddressViewState) -> PersonalAddressViewState) {
        viewState = block(viewState)
    }
}
