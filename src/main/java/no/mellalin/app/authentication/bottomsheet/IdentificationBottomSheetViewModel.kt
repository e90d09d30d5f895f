/*
 * Drives an identity-check bottom sheet. It loads which providers are allowed, records the one the
 * user taps, and turns the JSON result returned by the provider's activity into a success, exit or
 * error state. Compose reads viewState, which only render replaces. One-shot navigation goes out
 * through two separate effect channels, and the current screen through a StateFlow. getSettings
 * must fill options before onOptionTapped can match an id, and the selected option decides which
 * intent extra handleAuthStatusResult reads.
 */
package no.mellalin.app.authentication.bottomsheet

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import no.mellalin.app.R
import no.mellalin.app.api.repository.SettingsRepository
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.models.authentication.AuthStatusResult
import no.mellalin.app.onboarding.identification.IdentificationError
import no.mellalin.app.onboarding.identification.IdentificationOptions
import no.mellalin.app.onboarding.identification.IdentificationViewState
import no.mellalin.dna.compose.text.mcString
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class IdentificationBottomSheetViewModel constructor(
    private val repository: SettingsRepository
) : ViewModel() {

    /**
     * Each render assigns a whole new copy, so Compose sees a change for every update.
     */
    var viewState by mutableStateOf(IdentificationViewState())
        private set

    val viewEffects = ViewEffects<IdentificationBottomSheetViewEffects>()
    val verificationViewEffects = ViewEffects<IdentificationVerificationBottomSheetViewEffects>()

    /**
     * Starts at Initial and changes only through updateDestination.
     */
    private val _destination = MutableStateFlow<IdentificationBottomSheetDestination>(IdentificationBottomSheetDestination.Initial)
    val destination: StateFlow<IdentificationBottomSheetDestination> = _destination
    /**
     * Set only by a result with a valid auth-id session. Nothing here clears these two fields, so
     * a later failed or exited attempt leaves the earlier values in place.
     */
    var authStatus: AuthStatusResult? = null
    var authId = ""

    fun getSettings() {
        viewModelScope.launch {
            val settings = repository.getAuthenticationSettings()
            // Disallowed providers are dropped and BankID always comes before Ixsafen; if neither
            // is allowed the list is empty.
            val options = listOfNotNull(
                IdentificationOptions.BANKID.takeIf { settings.bankId.allowed },
                IdentificationOptions.IXSAFEN.takeIf { settings.ixsafen.allowed }
            )
            render {
                copy(options = options)
            }
        }
    }

    /**
     * first throws NoSuchElementException when no loaded option has this id, including while
     * options is still empty before getSettings finishes.
     */
    fun onOptionTapped(id: Int) {
        render {
            copy(
                selectedOption = viewState.options.first { it.id == id }
            )
        }
    }

    /**
     * The three checks below are independent, so one result can trigger several of them. For
     * example, a result with userExited true and a non-null error sends NavigateBack twice: once
     * from navigateBackAndResetView and once from setAuthenticationError. A missing intent, a
     * missing extra or a null parse result returns without any change.
     */
    fun handleAuthStatusResult(result: ActivityResult) {
        // The when has no else, so each option value needs its own extra key here or the
        // expression no longer compiles.
        val extra = when (viewState.selectedOption) {
            IdentificationOptions.BANKID -> "BANKID_RESULT"
            IdentificationOptions.IXSAFEN -> "IXSAFEN_RESULT"
        }
        val stringResult = result.data?.getStringExtra(extra)
        val parsedResult = stringResult?.let {
            // A malformed string makes decodeFromString throw, and nothing in this method catches
            // it.
            Json.decodeFromString<AuthStatusResult>(it)
        } ?: return
        if (parsedResult.status?.hasValidAuthIdSession == true) {
            authId = parsedResult.authId.orEmpty()
            authStatus = parsedResult
            completeAnimation()
        }
        if (parsedResult.userExited) navigateBackAndResetView()
        // Reached only with a non-null value, which is used as a string resource id for the error
        // description.
        parsedResult.error?.let(::setAuthenticationError)
    }

    fun displayLoadingContent() {
        // Let the user go back after 10 seconds
        viewModelScope.launch {
            // Each call starts its own timer, and it is cancelled only when the ViewModel is
            // cleared, so the back flag is set even if authentication has already finished.
            delay(10_000)
            render {
                copy(
                    identificationContent = viewState.identificationContent.copy(
                        isBackClickable = true
                    )
                )
            }
        }
    }

    /**
     * A null error falls back to the generic message. Either way the error is rendered into
     * viewState before NavigateBack is sent.
     */
    private fun setAuthenticationError(error: Int?) {
        if (error == null) return setGenericAuthenticationError()
        render {
            copy(
                error = IdentificationError(
                    title = null,
                    description = mcString(error)
                )
            )
        }
        viewEffects.send(
            viewModel = this,
            effect = IdentificationBottomSheetViewEffects.NavigateBack
        )
    }
    private fun setGenericAuthenticationError() {
        render {
            copy(
                error = IdentificationError(
                    title = null,
                    description = mcString(R.string.onboarding_identification_generic_error_desc)
                )
            )
        }
        viewEffects.send(
            viewModel = this,
            effect = IdentificationBottomSheetViewEffects.NavigateBack
        )
    }

    /**
     * Swaps the checking text for the success text and shows Next. onNextTapped later hides Next
     * and the description again.
     */
    private fun completeAnimation() {
        render {
            copy(
                identificationContent = viewState.identificationContent.copy(
                    title = mcString(R.string.onboarding_identification_check_succeeded_title),
                    description = mcString(R.string.onboarding_identification_check_succeeded_desc),
                    isLoading = false,
                    isDescriptionVisible = true,
                    isNextVisible = true
                )
            )
        }
    }

    fun updateDestination(destination: IdentificationBottomSheetDestination) {
        _destination.value = destination
    }

    /**
     * Puts the content back into loading before asking for the verification screen, so the sheet
     * is not left showing the success state.
     */
    fun onNextTapped() {
        render {
            copy(
                identificationContent = viewState.identificationContent.copy(
                    isLoading = true,
                    isDescriptionVisible = false,
                    isNextVisible = false
                )
            )
        }
        viewEffects.send(
            viewModel = this,
            effect = IdentificationBottomSheetViewEffects.NavigateToVerification
        )
    }

    fun onCompleteTapped() {
        viewEffects.send(
            viewModel = this,
            effect = IdentificationBottomSheetViewEffects.AuthenticationSuccess
        )
    }

    /**
     * Uses verificationViewEffects rather than viewEffects, so only collectors of the verification
     * channel receive this.
     */
    fun navigateToIxsafenOrBankId() {
        verificationViewEffects.send(
            viewModel = this,
            effect = IdentificationVerificationBottomSheetViewEffects.NavigateToIxsafenOrBankId
        )
    }

    private fun navigateBackAndResetView() {
        viewEffects.send(
            viewModel = this,
            effect = IdentificationBottomSheetViewEffects.NavigateBack
        )
        // The reset restores the checking state and clears the back flag so the next attempt starts
        // from the beginning.
        render {
            copy(
                identificationContent = viewState.identificationContent.copy(
                    title = mcString(R.string.onboarding_identification_checking_id_title),
                    description = mcString(R.string.onboarding_identification_checking_id_desc),
                    isLoading = true,
                    isBackClickable = false,
                    isDescriptionVisible = false,
                    isNextVisible = false
                )
            )
        }
    }

    /**
     * The block runs with the current state as its receiver, so the bare copy calls in callers
     * copy viewState.
     */
    private fun render(block: IdentificationViewState.() -> IdentificationViewState) {
        viewState = block(viewState)
    }
}
