/*
 * Drives a BankID sign-in screen. getAuthId fetches an auth id and the authentication settings,
 * builds a BankID URL from them, and stores both in viewState. getAuthStatus handles the redirect:
 * it checks the error query, the host and the stored authId, marks login in progress, then queries
 * the status and emits a success or generic error effect. checkLogInProgress starts a two-second
 * timer that reports an abort if no status check has begun by then. getAuthId must have stored an
 * authId before getAuthStatus runs, or the null-authId path fails.
 */
package no.mellalin.app.authentication.bankid

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import no.mellalin.app.R
import no.mellalin.app.api.repository.SettingsRepository
import no.mellalin.app.api.repository.authentication.AuthIdType
import no.mellalin.app.api.repository.authentication.AuthenticationRepository
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.network.storage.NetworkStorage
import org.koin.android.annotation.KoinViewModel
import timber.log.Timber

@KoinViewModel
class BankIDViewModel(
    private val repository: AuthenticationRepository,
    private val urlType: BankIDAuthURL.Type,
    private val settingsRepository: SettingsRepository
) : ViewModel() {


    /**
     * Holds the current timer job, starting as a plain Job so the first cancel has something to
     * act on.
     */
    private var logInProgressCheckJob: Job = Job()

    // Emits once after two seconds so the login state can be checked.
    private val countDownLogInProgress: Flow<Boolean> = flow {
        delay(2000)
        emit(true)
    }


    /**
     * Compose-observable state that only render replaces, so every change is a copy of the
     * previous state.
     */
    var viewState by mutableStateOf(BankIDViewState())
        private set


    val viewEffects = ViewEffects<BankIDViewEffects>()

    /**
     * A failure in either repository call lands in the catch and becomes one generic error effect,
     * leaving the state unchanged.
     */
    fun getAuthId() {
        viewModelScope.launch {
            try {
                val response = repository.getAuthId(AuthIdType.BANKID)
                val authenticationSettings = settingsRepository.getAuthenticationSettings()
                val authMethod = authenticationSettings.bankId.authMethod
                val bankIDUrl = BankIDAuthURL.getBankIDUrl(
                    BankIDAuthURL.Type.ONBOARDING,
                    response.authId,
                    NetworkStorage.token?.accessToken ?: "",
                    authMethod
                )
                render {
                    it.copy(authId = response.authId, bankIDUrl = bankIDUrl)
                }
            } catch (e: Exception) {
                sendGenericAuthenticationError()
            }
        }
    }

    fun getAuthStatus(host: String, errorQuery: String? = null) {
        // "cancelled" and "validation-failed" return early here. Any other value goes on to the
        // host and authId checks.
        when (errorQuery) {
            "cancelled" -> {
                viewEffects.send(this, BankIDViewEffects.BankIDLoginAborted)
                return
            }
            "validation-failed" -> {
                sendGenericAuthenticationError()
                return
            }
        }
        // A redirect whose host differs from the configured redirect path is treated as a failure.
        if (host != urlType.redirectPath) {
            sendGenericAuthenticationError()
            return
        }
        val authId = viewState.authId
        if (authId == null) {
            sendGenericAuthenticationError()
            Timber.e("AuthId is null")
            return
        }
        // Sets isLoggingIn before the network call, so a pending timer that fires during the
        // request sees true and does not report an abort.
        isLoggingIn()
        viewModelScope.launch {
            try {
                val response = repository.getAuthStatus(authId)
                // A response without a valid session is handled the same way as a thrown
                // exception.
                if (response.hasValidAuthIdSession) {
                    render {
                        it.copy(status = response)
                    }
                    viewEffects.send(this@BankIDViewModel, BankIDViewEffects.SignInSuccess)
                } else {
                    sendGenericAuthenticationError()
                }
            } catch (e: Exception) {
                sendGenericAuthenticationError()
            }
        }
    }

    /**
     * Cancels any earlier timer, so repeated calls restart the two-second window instead of
     * stacking checks.
     */
    fun checkLogInProgress() {
        logInProgressCheckJob.cancel()
        logInProgressCheckJob = viewModelScope.launch {
            countDownLogInProgress.collect {
                // Reads state when the timer fires. For example, if this is called at 0s and
                // getAuthStatus sets isLoggingIn at 1s, no abort is sent at 2s.
                if (!viewState.isLoggingIn) {
                    viewEffects.send(this@BankIDViewModel, BankIDViewEffects.BankIDLoginAborted)
                }
            }
        }
    }

    /**
     * Only false cancels the pending timer. True just records that a login is in progress.
     */
    private fun isLoggingIn(isLoggingIn: Boolean = true) {
        if (!isLoggingIn) {
            abortLogInProgressCheck()
        }
        render {
            it.copy(isLoggingIn = isLoggingIn)
        }
    }

    private fun abortLogInProgressCheck() {
        logInProgressCheckJob.cancel()
    }

    private fun sendGenericAuthenticationError() {
        viewEffects.send(
            this,
            BankIDViewEffects.BankIDLoginFailedGeneric(
                R.string.onboarding_identification_generic_error_desc
            )
        )
    }

    /**
     * Applies block to the current state and assigns the result, which Compose readers observe.
     */
    private fun render(block: (BankIDViewState) -> BankIDViewState) {
        viewState = block(viewState)
    }

}
