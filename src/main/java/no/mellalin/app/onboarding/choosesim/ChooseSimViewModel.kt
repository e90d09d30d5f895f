/*
 * View model for the onboarding step where the user picks where the SIM card is delivered: the
 * address on file, when it is flagged as a valid Norwegian one, or a newly entered address. Typed
 * text goes through onValueChanged into addressInput, whose debounced collector calls getAddresses
 * to fill the suggestion list, and onSelectAddress stores the chosen suggestion as fullAddress.
 * getAddressOptions builds the choices and restores any delivery address already saved in the
 * shared OnboardingStateHolder. validateFields checks the choice, writes it to that shared state
 * and sends a navigation effect.
 */
package no.mellalin.app.onboarding.choosesim

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import no.mellalin.app.api.repository.onboarding.OnboardingRepository
import no.mellalin.app.models.api.Address
import no.mellalin.app.models.orderflow.OrderFlowStepId
import no.mellalin.app.network.util.bodyOrThrow
import no.mellalin.app.onboarding.DeliveryAddressState
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingViewEffects
import no.mellalin.app.onboarding.choosesim.components.textcheckbox.ChooseSimTextCheckBoxType
import no.mellalin.dna.components.molecules.input.MycallInputTextModel
import org.koin.android.annotation.KoinViewModel
import timber.log.Timber

@KoinViewModel
class ChooseSimViewModel(
    private val repository: OnboardingRepository,
    val globalState: OnboardingStateHolder,
) : ViewModel() {
    /**
     * Set by onSelectAddress so that exactly one following onValueChanged call is ignored and then
     * the flag is cleared, leaving the selected text, suggestions and Next state untouched.
     */
    private var isAddressSelected = false
    var viewState: ChooseSimViewState by mutableStateOf(ChooseSimViewState())
        private set

    /**
     * Carries raw keystrokes only into the debounced search started in init; nothing else reads
     * it.
     */
    private val addressInput = MutableStateFlow("")

    /**
     * Local check only: more than two characters typed and a fullAddress with non-empty street,
     * postal code and city, so "Ab" fails even with a stored address.
     */
    private fun isAddressFormatValid(): Boolean =
        viewState.addressText.value.length > 2 &&
            viewState.fullAddress != null &&
            viewState.fullAddress!!.street.isNotEmpty() &&
            viewState.fullAddress!!.postalCode.isNotEmpty() &&
            viewState.fullAddress!!.city.isNotEmpty()

    /**
     * Returns true only when the lookup finds exactly one match, so zero or several matches give
     * false without changing the field here; a thrown error marks the field as failed, and a null
     * fullAddress gives false.
     */
    private suspend fun isAddressValidAsync(): Boolean {
        viewState.fullAddress?.let { address ->
            return try {
                val response = repository.geoNorway.getAddress(
                    address.street,
                    address.postalCode,
                    address.city,
                )
                response.bodyOrThrow().addresses.size == 1
            } catch (e: Exception) {
                viewState = viewState.copy(
                    addressText = viewState.addressText.showError(),
                )
                Timber.e(e, "Failed to validate address")
                false
            }
        }
        return false
    }

    /**
     * The && short-circuits, so the network lookup runs only after the local format check passes.
     */
    private suspend fun isAddressValid(): Boolean = isAddressFormatValid() && isAddressValidAsync()

    init {
        // Only the last value after one quiet second is handled: typing "Osl" then "Oslo" within a
        // second gives a single search, and an empty value searches nothing.
        addressInput
            .debounce(1000L)
            .onEach {
                if (it.isNotEmpty()) {
                    getAddresses()
                }
            }.launchIn(viewModelScope)
    }

    fun getAddressOptions() {
        // Comparing with true makes a missing personal address count as not Norwegian.
        val hasNorwegianAddress = globalState.state.personalAddress?.isNorwegianValidAddress == true
        val addressOptions = if (hasNorwegianAddress) {
            listOfNotNull(
                AddressOptions(
                    type = ChooseSimTextCheckBoxType.CURRENT_ADDRESS,
                    street = globalState.state.personalAddress?.address?.street,
                    postalAndCity = globalState.state.personalAddress?.address?.postalAndCity,
                ),
                AddressOptions(type = ChooseSimTextCheckBoxType.NEW_ADDRESS),
            )
        } else {
            listOf(
                AddressOptions(type = ChooseSimTextCheckBoxType.NEW_NORWEGIAN_ADDRESS),
            )
        }
        // A delivery type saved earlier in the shared state wins; otherwise the default follows
        // whether the address on file is usable.
        val selectedOption = globalState.state.deliveryAddress?.type
            ?: if (hasNorwegianAddress) ChooseSimTextCheckBoxType.CURRENT_ADDRESS else ChooseSimTextCheckBoxType.NEW_NORWEGIAN_ADDRESS
        viewState =
            viewState.copy(
                addressOptions = addressOptions,
                selectedAddressOption = selectedOption,
                fullAddress = globalState.state.deliveryAddress?.address,
                isNextEnabled = true,
            )
    }

    fun onSelectAddressOption(type: ChooseSimTextCheckBoxType) {
        viewState = viewState.copy(selectedAddressOption = type)
        when (type) {
            // The address on file needs no typed input, so Next is enabled straight away.
            ChooseSimTextCheckBoxType.CURRENT_ADDRESS -> {
                viewState = viewState.copy(selectedAddressOption = type, isNextEnabled = true)
            }

            ChooseSimTextCheckBoxType.NEW_ADDRESS,
            ChooseSimTextCheckBoxType.NEW_NORWEGIAN_ADDRESS,
            -> {
                // A new address enables Next only if a fullAddress is already held, for example
                // one restored by getAddressOptions or selected before.
                viewState = viewState.copy(
                    selectedAddressOption = type,
                    isNextEnabled = viewState.fullAddress != null,
                )
            }
        }
    }

    /**
     * Setting geoNorwayAddresses to null hides the suggestion list once a choice is made.
     */
    fun onSelectAddress(address: Address) {
        isAddressSelected = true
        viewState =
            viewState.copy(
                fullAddress = address,
                addressText = MycallInputTextModel(address.fullAddress),
                geoNorwayAddresses = null,
                isNextEnabled = true,
            )
    }

    fun emptyGeoNorwayAddresses() {
        viewState = viewState.copy(geoNorwayAddresses = null)
    }

    fun onValueChanged(value: String) {
        if (isAddressSelected) {
            isAddressSelected = false
            return
        }

        // fullAddress is kept, but Next stays disabled until a suggestion is selected again.
        viewState =
            viewState.copy(
                addressText = MycallInputTextModel(value = value),
                geoNorwayAddresses = null,
                isNextEnabled = false,
            )
        addressInput.value = value
    }

    fun validateFields() {
        viewModelScope.launch {
            // The address on file skips both the format and the lookup checks.
            if (viewState.selectedAddressOption == ChooseSimTextCheckBoxType.CURRENT_ADDRESS) {
                return@launch onNext()
            }
            val isValid = isAddressValid()
            // Two characters or fewer, or a failed check, marks the field as failed and keeps the
            // user on this step.
            val showAddressError = viewState.addressText.value.length <= 2 || !isValid
            if (showAddressError) {
                viewState =
                    viewState.copy(
                        addressText = viewState.addressText.showError(),
                        isFieldsValid = false,
                    )
            } else {
                viewState =
                    viewState.copy(
                        isFieldsValid = true,
                    )
                onNext()
            }
        }
    }

    private fun onNext() {
        // If the chosen option resolves to no address, nothing is saved and no navigation happens.
        toAddress(viewState.selectedAddressOption)?.let { address ->
            globalState.updateState { state ->
                state.copy(deliveryAddress = DeliveryAddressState(address, viewState.selectedAddressOption))
            }
            globalState.updateOrder(type = OrderFlowStepId.SIM_CARD)
            navigateToNextScreen()
        }
    }

    private fun toAddress(type: ChooseSimTextCheckBoxType) =
        when (type) {
            ChooseSimTextCheckBoxType.CURRENT_ADDRESS -> globalState.state.personalAddress?.address
            ChooseSimTextCheckBoxType.NEW_ADDRESS,
            ChooseSimTextCheckBoxType.NEW_NORWEGIAN_ADDRESS,
            -> viewState.fullAddress
        }

    private fun navigateToNextScreen() {
        // An unknown (null) answer is handled the same as a new number and leads to the summary.
        val effects =
            when (globalState.state.mobileNumber.isMobileNumberNew) {
                // New phone number
                true, null -> OnboardingViewEffects.NavigateToSummary
                // New sim card
                false -> OnboardingViewEffects.NavigateToTransferDate
            }
        globalState.viewEffects.send(this, effects)
    }

    private fun getAddresses() {
        // Inputs of two characters or fewer are not searched, and any visible suggestions are
        // hidden.
        if (viewState.addressText.value.length <= 2) {
            viewState = viewState.copy(geoNorwayAddresses = null)
            return
        }

        viewModelScope.launch {
            try {
                // Reads the current field text rather than the debounced value; both match because
                // onValueChanged sets them together.
                val addresses = repository.geoNorway.getAddresses(viewState.addressText.value)
                viewState = viewState.copy(geoNorwayAddresses = addresses.bodyOrThrow().addresses)
            } catch (e: Exception) {
                viewState =
                    viewState.copy(addressText = viewState.addressText.showError())
                e.printStackTrace()
            }
        }
    }

    fun onBackPressed() {
        // Clearing the saved delivery address means a later visit starts again from the default
        // option.
        globalState.updateState { state ->
            state.copy(deliveryAddress = null)
        }
        globalState.viewEffects.send(this, OnboardingViewEffects.NavigateBack)
    }
}
