/*
 * Runs the identification step of onboarding. It loads which identification methods are allowed,
 * records the user's choice, and turns the JSON result from the external authentication activity
 * into either a stored success, a return, or an error. A success writes the auth id, the response
 * and an optional address into the shared OnboardingStateHolder, then switches the screen to its
 * success content. viewState changes only through render. Most navigation goes through
 * globalState.viewEffects, but launching the provider uses this model's own viewEffects.
 * handleAuthStatusResult reads selectedOption to pick its result key, so the tapped option must be
 * set before the activity returns.
 */
package no.mellalin.app.onboarding.identification

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import no.mellalin.app.R
import no.mellalin.app.api.repository.SettingsRepository
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.models.authentication.AuthStatusResponse
import no.mellalin.app.models.authentication.AuthStatusResult
import no.mellalin.app.models.mock.mockBankID
import no.mellalin.app.models.mock.mockIxsafen
import no.mellalin.app.models.orderflow.OrderFlowStepId.PERSONAL_INFORMATION
import no.mellalin.app.onboarding.IdentificationState
import no.mellalin.app.onboarding.OnboardingStateHolder
import no.mellalin.app.onboarding.OnboardingViewEffects.NavigateBack
import no.mellalin.app.onboarding.OnboardingViewEffects.NavigateBackAuthenticated
import no.mellalin.app.onboarding.OnboardingViewEffects.NavigateToDeliveryAddress
import no.mellalin.app.onboarding.OnboardingViewEffects.NavigateToIdentificationVerification
import no.mellalin.app.onboarding.OnboardingViewEffects.NavigateToPersonalInformation
import no.mellalin.app.onboarding.PersonalAddressState
import no.mellalin.app.onboarding.identification.IdentificationOptions.BANKID
import no.mellalin.app.onboarding.identification.IdentificationOptions.IXSAFEN
import no.mellalin.dna.compose.text.mcString
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class IdentificationViewModel(
    val globalState: OnboardingStateHolder,
    private val repository: SettingsRepository,
) : ViewModel() {

    var viewState by mutableStateOf(IdentificationViewState())
        private set

    val viewEffects: ViewEffects<IdentificationViewEffects> = ViewEffects()

    /**
     * Set from a valid result just before completeAnimation copies it into the shared state. Until
     * then it stays empty, so onSimulateAuthentication stores an empty id unless a real result
     * came first.
     */
    private var authId: String = ""

    fun getSettings() {
        viewModelScope.launch {
            val settings = repository.getAuthenticationSettings()
            // Order is fixed: BANKID, then IXSAFEN. If neither is allowed the list is empty and no
            // tap can match.
            val options = buildList {
                if (settings.bankId.allowed) add(IdentificationOptions.BANKID)
                if (settings.ixsafen.allowed) add(IdentificationOptions.IXSAFEN)
            }
            render { copy(options = options) }
        }
    }

    fun onOptionTapped(id: Int) {
        // first throws NoSuchElementException when no option has this id, for example before
        // getSettings has filled the list.
        val selectedOption = viewState.options.first { it.id == id }
        render { copy(selectedOption = selectedOption) }
    }

    fun handleAuthStatusResult(result: ActivityResult) {
        // selectedOption defaults to BANKID, so without a tap the BankID key is read.
        val resultKey = when (viewState.selectedOption) {
            BANKID -> "BANKID_RESULT"
            IXSAFEN -> "IXSAFEN_RESULT"
        }
        // A missing intent or extra returns with no state change. Malformed JSON makes
        // decodeFromString throw instead.
        val authResult = result.data?.getStringExtra(resultKey)?.let { json ->
            Json.decodeFromString(AuthStatusResult.serializer(), json)
        } ?: return

        // The three checks are independent, not else-if. A result with a valid session and an
        // error both completes and shows the error.
        if (authResult.status?.hasValidAuthIdSession == true) {
            authId = authResult.authId.orEmpty()
            completeAnimation(authResult.status)
        }
        if (authResult.userExited) {
            navigateBackAndResetView()
        }
        if (authResult.error != null) {
            setAuthenticationError(resultCode = authResult.error)
        }
    }

    fun displayLoadingContent() {
        viewModelScope.launch {
            // Back becomes clickable only after 10 000 ms. The job is tied to `viewModelScope`, so only
            // clearing the ViewModel stops it.
            delay(10_000)
            // The new content is copied from viewState as it is when the delay ends, so changes
            // made during the wait are kept.
            render {
                copy(
                    identificationContent = viewState.identificationContent.copy(isBackClickable = true),
                )
            }
        }
    }

    /**
     * A null code falls back to the generic message. Both paths render the error first, then send
     * NavigateBack.
     */
    private fun setAuthenticationError(resultCode: Int?) {
        if (resultCode == null) {
            return setGenericAuthenticationError()
        }
        render {
            copy(
                error = IdentificationError(description = mcString(resultCode)),
            )
        }
        globalState.viewEffects.send(this, NavigateBack)
    }

    private fun setGenericAuthenticationError() {
        render {
            copy(
                error = IdentificationError(
                    description = mcString(R.string.onboarding_identification_generic_error_desc),
                ),
            )
        }
        globalState.viewEffects.send(this, NavigateBack)
    }

    /**
     * With a null status only the screen changes and the shared state is untouched. With no
     * address, personalAddress is overwritten with null.
     */
    private fun completeAnimation(authStatus: AuthStatusResponse? = null) {
        if (authStatus != null) {
            val addressState = authStatus.info?.address?.let { authAddress ->
                PersonalAddressState(
                    address = authAddress.toAddress(),
                    isNorwegianValidAddress = authStatus.info?.hasRegisteredAddress == true,
                )
            }
            globalState.updateState {
                it.copy(
                    identification = IdentificationState(
                        authIdUUID = authId,
                        authResponse = authStatus,
                    ),
                    personalAddress = addressState,
                )
            }
        }
        render {
            copy(
                identificationContent = viewState.identificationContent.copy(
                    title = mcString(R.string.onboarding_identification_check_succeeded_title),
                    description = mcString(R.string.onboarding_identification_check_succeeded_desc),
                    isLoading = false,
                    isDescriptionVisible = true,
                    isNextVisible = true,
                ),
            )
        }
    }

    /**
     * Hides the success content behind a loader before handing off to the verification screen.
     */
    fun onNextTapped() {
        render {
            copy(
                identificationContent = viewState.identificationContent.copy(
                    isLoading = true,
                    isDescriptionVisible = false,
                    isNextVisible = false,
                ),
            )
        }
        globalState.viewEffects.send(this, NavigateToIdentificationVerification)
    }

    fun navigateToIxsafenOrBankId() {
        viewEffects.send(this, IdentificationViewEffects.NavigateToIxsafenOrBankId)
    }

    fun onAuthenticatedNextTapped() {
        val identificationState = globalState.state.identification
        // True only when every link in the chain is present and the flag is set. Any null leads to
        // personal information.
        val hasRegisteredAddress = identificationState
            ?.authResponse
            ?.info
            ?.hasRegisteredAddress == true
        val navigateTo = if (hasRegisteredAddress) NavigateToDeliveryAddress else NavigateToPersonalInformation
        // Runs on both paths. The PERSONAL_INFORMATION order update is added only when an address
        // is already registered.
        globalState.updateOrderAuth()
        if (hasRegisteredAddress) {
            globalState.updateOrder(type = PERSONAL_INFORMATION)
        }
        globalState.viewEffects.send(this, navigateTo)
    }

    private fun navigateBackAndResetView() {
        // Checks the stored shared state, not the latest result. An already valid session goes
        // back as authenticated and leaves the screen as is.
        if (globalState.state.identification?.authResponse?.hasValidAuthIdSession == true) {
            globalState.viewEffects.send(this, NavigateBackAuthenticated)
        } else {
            globalState.viewEffects.send(this, NavigateBack)
            // Restores the checking-ID loading content with back disabled again, until
            // displayLoadingContent re-enables it.
            render {
                copy(
                    identificationContent = viewState.identificationContent.copy(
                        title = mcString(R.string.onboarding_identification_checking_id_title),
                        description = mcString(R.string.onboarding_identification_checking_id_desc),
                        isLoading = true,
                        isBackClickable = false,
                        isDescriptionVisible = false,
                        isNextVisible = false,
                    ),
                )
            }
        }
    }

    fun onBackPressed() {
        globalState.viewEffects.send(this, NavigateBack)
    }

    fun onBackPressedFromSubViews() {
        navigateBackAndResetView()
    }

    /**
     * Replaces viewState with the block's copy of the current value. Every screen change in this
     * class goes through here.
     */
    internal fun render(block: IdentificationViewState.() -> IdentificationViewState) {
        viewState = viewState.block()
    }

    // Simulates a successful authentication using mock responses
    fun onSimulateAuthentication(type: IdentificationOptions) {
        val authResult = when (type) {
            BANKID -> AuthStatusResponse.mockBankID()
            IXSAFEN -> AuthStatusResponse.mockIxsafen()
        }

        // Unlike completeAnimation, this leaves personalAddress and viewState unchanged.
        globalState.updateState {
            it.copy(
                identification = IdentificationState(
                    authIdUUID = authId,
                    authResponse = authResult,
                ),
            )
        }

        // The target is fixed per provider, not chosen from the address flag as in
        // onAuthenticatedNextTapped.
        val navigateTo = when (type) {
            BANKID -> NavigateToDeliveryAddress
            IXSAFEN -> NavigateToPersonalInformation
        }

        globalState.viewEffects.send(this, navigateTo)
    }
}
