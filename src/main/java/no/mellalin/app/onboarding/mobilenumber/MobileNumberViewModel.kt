/*
 * Drives the onboarding step where the user either keeps an existing mobile number or picks a new
 * one. Input handlers rebuild an immutable view state through render, which Compose observes.
 * Available numbers are fetched once and cached in the shared onboarding state holder. On Next,
 * the chosen number is written there before navigation to the email step is sent.
 */
package no.mellalin.app.onboarding.mobilenumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.mellalin.app.api.repository.onboarding.OnboardingRepository
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingViewEffects
import no.mellalin.app.onboarding.legacy.InputValidation
import no.mellalin.app.onboarding.legacy.PhoneNumberStatusHelper
import no.mellalin.app.onboarding.legacy.PhoneNumberType
import no.mellalin.dna.components.molecules.input.MycallInputTextModel
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class MobileNumberViewModel(
    private val repository: OnboardingRepository,
    val globalState: OnboardingStateHolder
) : ViewModel() {

    /**
     * Compose state backing viewState, where every write replaces the whole snapshot so readers
     * recompose.
     */
    private val viewStateHolder: MutableState<MobileNumberViewState> = mutableStateOf(
        MobileNumberViewState()
    )
    var viewState: MobileNumberViewState
        get() = viewStateHolder.value
        private set(value) {
            viewStateHolder.value = value
        }

    /**
     * Switching option clears both the typed and the picked number and disables Next, so nothing
     * carries over from the other option; id must match an entry in options or first throws.
     */
    fun onOptionTapped(id: Int) = render {
        it.copy(
            selectedOption = viewState.options.first { option -> option.id == id },
            isNextEnabled = false,
            keepNumber = MycallInputTextModel(""),
            selectedNumber = ""
        )
    }

    fun onKeepNumberChanged(text: String) {
        // Only the length is checked here, so "12345678" enables Next; full validation happens
        // later in onNextTapped.
        val isNextEnabled = text.length >= 8
        render { it.copy(keepNumber = MycallInputTextModel(text), isNextEnabled = isNextEnabled) }
    }

    fun onSelectNewNumber(text: String) = render {
        it.copy(selectedNumber = text, isNextEnabled = true)
    }

    /**
     * Fetch available numbers, but only fetch it once.
     */
    fun getAvailableNumbers() {
        // A non-empty cached list is reused without a call to the repository, while an empty list
        // from an earlier fetch leads to fetching again.
        if (globalState.state.mobileNumber.availableNumbers.isNotEmpty()) {
            render { it.copy(availableNumbers = globalState.state.mobileNumber.availableNumbers) }
            return
        }
        viewModelScope.launch {
            val uuid = globalState.state.mobileNumber.availableNumberUUID
            // Only the first four numbers are kept, so ten returned become four, both on screen
            // and in the cache.
            val numbers = repository.getAvailableNumbers(uuid).numbers.take(4)
            render { it.copy(availableNumbers = numbers) }
            globalState.updateState {
                it.copy(mobileNumber = globalState.state.mobileNumber.copy(availableNumbers = numbers))
            }
        }
    }

    /**
     * Runs on the IO dispatcher and maps the helper's number type to a status; any exception
     * becomes ErrorValidatingPhoneNumber instead of propagating.
     */
    suspend fun validateMobileNumber(): PhoneNumberStatus = withContext(Dispatchers.IO) {
        try {
            val phoneNumber = viewState.keepNumber.value
            val response = repository.validateMobileNumber(phoneNumber)
            when (PhoneNumberStatusHelper.check(response)) {
                is PhoneNumberType.MyCallPrepaid,
                is PhoneNumberType.MyCallPostpaid,
                is PhoneNumberType.Mixit -> ValidPhoneNumber(phoneNumber)
                is PhoneNumberType.Porting -> PortingPhoneNumber
                is PhoneNumberType.NewNumber,
                is PhoneNumberType.PortingPending,
                is PhoneNumberType.NotActivated -> InvalidPhoneNumber
            }
        } catch (e: Exception) {
            ErrorValidatingPhoneNumber
        }
    }

    fun onNextTapped() {
        // A missing or invalid number stops here without navigating.
        val phoneNumber = getPhoneNumberOrNull(viewState) ?: return
        // The number is stored before the navigation effect is sent.
        globalState.updateState {
            it.copy(
                mobileNumber = globalState.state.mobileNumber.copy(
                    mobileNumber = phoneNumber,
                    isMobileNumberNew = viewState.selectedOption == MobileNumberOptions.NEW
                )
            )
        }
        globalState.viewEffects.send(this, OnboardingViewEffects.NavigateToEmail)
    }

    fun renderNumberError() = render {
        it.copy(keepNumber = it.keepNumber.showError())
    }

    private fun getPhoneNumberOrNull(viewState: MobileNumberViewState): String? {
        return when (viewState.selectedOption) {
            // An empty selection counts as no number.
            MobileNumberOptions.NEW -> viewState.selectedNumber.ifEmpty { null }
            // An invalid kept number yields null and marks the input field with an error.
            MobileNumberOptions.KEEP -> viewState.keepNumber.value
                .takeIf(InputValidation::isPhoneNumberValid).also {
                    if (it == null) {
                        renderNumberError()
                    }
                }
        }
    }

    private fun render(block: (MobileNumberViewState) -> MobileNumberViewState) {
        // Applies the block to the current state and stores the result through the private setter.
        viewState = block(viewState)
    }
}
