/*
 * Runs an identity check through an external capture SDK. It requests an auth id, then fetches an
 * SDK token and the allowed document types, then builds the ordered capture steps. Once the user
 * finishes capture, it continues the transaction and polls its result until it completes, fails or
 * times out. Each step reads the ids that earlier steps stored in the immutable view state through
 * render. Outcomes reach the UI only as one-shot view effects, and any active polling loop is
 * cancelled when the view model is cleared.
 */
package no.mellalin.app.authentication.ixsafen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder.FaceCaptureStepBuilder
import com.ixsafen.android.sdk.capture.ui.options.FlowStep

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import no.mellalin.app.R
import no.mellalin.app.api.repository.SettingsRepository
import no.mellalin.app.api.repository.authentication.AuthIdType
import no.mellalin.app.api.repository.authentication.AuthenticationRepository
import no.mellalin.app.main.common.ViewEffects
import no.mellalin.app.models.IxsafenDocumentTypes
import no.mellalin.app.models.authentication.AuthStatusResponse
import no.mellalin.app.models.authentication.ixsafen.IxsafenErrorData
import no.mellalin.app.utils.extensions.getResidencePermitDocumentType

import org.koin.android.annotation.KoinViewModel

import timber.log.Timber

@KoinViewModel
class IxsafenViewModel(
    private val repository: AuthenticationRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Compose state that render replaces wholesale, so the UI recomposes on each step and later
     * calls read authId and transactionId from it.
     */
    var viewState by mutableStateOf(IxsafenViewState())
        private set
    val viewEffects: ViewEffects<IxsafenViewEffects> = ViewEffects()

    // Ixsafen SDK authStatus.
    var authStatus: AuthStatusResponse? = null
        private set

    /**
     * Kept so a second poll request does not start a parallel loop and so onCleared can cancel the
     * running one.
     */
    private var pollingJob: Job? = null
    /**
     * 8 * 60 * 1000 = 480000 ms; with the 2 s pause between polls this allows at most about 240
     * polls if each request returned instantly.
     */
    private val maxPollingTimeMillis = 8 * 60 * 1000L // 8 minutes in milliseconds


    /**
     * Entry point of the flow; any failure here emits the generic error effect and the SDK setup
     * never starts.
     */
    fun getAuthId() {
        viewModelScope.launch {
            try {
                val authIdResponse = repository.getAuthId(type = AuthIdType.IXSAFEN)
                render {
                    copy(
                        authId = authIdResponse.authId
                    )
                }
                // The authId is already in the state here, which pollIxsafenResult and
                // checkAuthStatus read later.
                initiateIxsafen()
            } catch (e: Exception) {
                Timber.e("Error getting authId: ${e.message}")
                sendGenericAuthenticationError()
            }
        }
    }


    /**
     * The token and document types are fetched one after another; state is rendered before the
     * steps are built, so the token and transaction id are in place when steps appear.
     */
    private fun initiateIxsafen() {
        viewModelScope.launch {
            try {
                val ixsafen = repository.ixsafen
                val ixsafenSdkToken = ixsafen.getSDKToken()
                val documentTypes = settingsRepository.getIxsafenDocumentTypes()
                render {
                    copy(
                        transactionId = ixsafenSdkToken.id,
                        documentTypes = documentTypes,
                        sdkToken = ixsafenSdkToken.providerInfo.ixsafenAuth.sdkToken,
                    )
                }
                generateSteps(documentTypes = documentTypes)
            } catch (e: Exception) {
                sendGenericAuthenticationError()
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the Ixsafen flow steps
     */
    private fun generateSteps(documentTypes: IxsafenDocumentTypes) {
        // Null when no residence permit step applies, leaving the default four steps.
        val residencePermitType = documentTypes.getResidencePermitDocumentType()
        var ixsafenSteps = arrayOf<FlowStep>(
            FlowStep.WELCOME,
            FlowStep.CAPTURE_DOCUMENT,
            FaceCaptureStepBuilder.forMotion().build(),
            FlowStep.FINAL
        )
        // Inserts the extra step just before FINAL; for example WELCOME, CAPTURE_DOCUMENT, face,
        // FINAL becomes WELCOME, CAPTURE_DOCUMENT, face, permit, FINAL.
        if (residencePermitType != null) {
            ixsafenSteps = ixsafenSteps.dropLast(1).plus(residencePermitType)
                .plus(ixsafenSteps.last()).toTypedArray()
        }
        render {
            copy(steps = ixsafenSteps.toList())
        }
    }

    fun continueIxsafen() {
        // Read before launching, so the transaction id in state at call time is the one continued.
        val transactionId = viewState.transactionId
        viewModelScope.launch {
            try {
                repository.ixsafen.continueTransaction(transactionId = transactionId)
                pollIxsafenResult()
            } catch (e: Exception) {
                sendGenericAuthenticationError()
            }
        }
    }

    private fun pollIxsafenResult() {
        val authId = viewState.authId
        val transactionId = viewState.transactionId
        // A repeated continueIxsafen still calls continueTransaction, but it does not start a
        // second polling loop while one is active.
        if (pollingJob?.isActive == true) return
        // Empty ids mean setup has not succeeded; polling is skipped with no effect sent.
        if (authId.isEmpty() || transactionId.isEmpty()) return
        pollingJob = viewModelScope.launch {
            var retryCount = 0
            val startTime = System.currentTimeMillis()
            while (true) {
                // Poll Ixsafen result

                // Timeout if Ixsafen polling has reached the time limit
                if (System.currentTimeMillis() - startTime > maxPollingTimeMillis) {
                    sendGenericAuthenticationError()
                    break
                }
                // The first request goes out with retryCount 1, and each later poll adds one.
                retryCount++
                val ixsafenAuth = try {
                    repository.ixsafen.pollTransactionResult(transactionId, retryCount, authId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e("Error polling Ixsafen result: ${e.message}")
                    sendGenericAuthenticationError()
                    break
                }
                // Any status other than "complete" or "failed" falls through to the 2 s delay and
                // polls again.
                if (ixsafenAuth.status == "complete") {
                    // checkAuthStatus launches its own coroutine, so the loop can break at once
                    // without waiting for it.
                    checkAuthStatus()
                    break
                }
                if (ixsafenAuth.status == "failed") {
                    sendAuthenticationError(ixsafenAuth.providerInfo.ixsafenAuth.errorData)
                    break
                }
                delay(2000L) // Delay for 2 seconds before next poll
            }
        }
    }

    /**
     * Check the auth status to confirm that the user passed authentication
     */
    private fun checkAuthStatus() {
        val authId = viewState.authId
        viewModelScope.launch {
            try {
                val authStatusResponse = repository.getAuthStatus(authId)
                // Only a valid session stores authStatus and emits Success; otherwise authStatus
                // stays null.
                if (authStatusResponse.hasValidAuthIdSession) {
                    authStatus = authStatusResponse
                    viewEffects.send(this@IxsafenViewModel, IxsafenViewEffects.Success)
                } else {
                    sendGenericAuthenticationError()
                }
            } catch (e: Exception) {
                sendGenericAuthenticationError()
            }
        }
    }

    /**
     * The block receives the current state as receiver and returns a modified copy.
     */
    private fun render(block: IxsafenViewState.() -> IxsafenViewState) {
        viewState = viewState.block()
    }

    fun sendUserExited() {
        viewEffects.send(this, IxsafenViewEffects.Aborted)
    }

    /**
     * Generic authentication error
     */
    fun sendGenericAuthenticationError() {
            // Shared fallback for every failure path, including timeouts, exceptions and missing
            // error details.
            viewEffects.send(
                this,
                IxsafenViewEffects.FailureGeneric(R.string.onboarding_identification_generic_error_desc)
            )
    }

    /**
     * Detailed Ixsafen authentication error
     */
    private fun sendAuthenticationError(error: IxsafenErrorData?) {
        // Without error data, the user gets the generic failure effect instead of a detailed one.
        if (error != null) {
            val transformedError = transformIxsafenError(error)
            // Only the first mapped error is shown; if nothing maps, the generic message is still
            // sent as a detailed Failure, not FailureGeneric.
            val messageForUser = transformedError?.firstOrNull()?.getMessageForUser()
                ?: R.string.onboarding_identification_generic_error_desc
            viewEffects.send(
                this,
                IxsafenViewEffects.Failure(messageForUser)
            )
        } else {
            sendGenericAuthenticationError()
        }
    }

    private fun transformIxsafenError(error: IxsafenErrorData): List<IxsafenError>? {
        val documentErrors = error.documentErrors
        val documentValidationErrors = error.documentValidationErrors
        val facialSimilarityErrors = error.facialSimilarityErrors
        // At most one message from each category, in document, validation, facial order; for
        // example null, ["x","y"], ["z"] gives ["x","z"].
        val ixsafenError = listOfNotNull<String>(
            documentErrors?.firstOrNull(),
            documentValidationErrors?.firstOrNull(),
            facialSimilarityErrors?.firstOrNull()
        )

        // Strings for which fromString yields null are dropped, so a non-null result can still be
        // an empty list.
        return if (ixsafenError.isEmpty()) null else ixsafenError.mapNotNull { IxsafenError.fromString(it) }
    }

    private fun stopIxsafenPolling() {
        pollingJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the poll loop here also stops it from emitting effects after the screen is
        // gone.
        stopIxsafenPolling()
    }
}
