package no.mellalin.app.signin

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import no.mellalin.app.api.StorageSyncV2
import no.mellalin.app.config.Config
import no.mellalin.app.main.MycallMainActivity
import no.mellalin.app.network.Network
import no.mellalin.app.network.storage.NetworkStorage
import no.mellalin.app.onboarding.mobilenumber.IntentResult
import no.mellalin.app.storage.Storage
import no.mellalin.app.storage.TokenSync
import timber.log.Timber

/**
 * Login ViewModel that handles phone number login with password or OTP and delegates update to user storage.
 */
class LoginViewModel(private val activityWeakReference: WeakReference<Activity>) : ViewModel() {

    private val _uiState = MutableStateFlow(LoginUIState(isLoading = false))
    /**
     * Read-only view; all changes go through _uiState via copy, so other fields are kept.
     */
    val uiState: StateFlow<LoginUIState> = _uiState

    /**
     * Request a One-Time Password (OTP) to be sent to the specified phone number.
     *
     * This method initiates an async operation that:
     * 1. Sets the loading state to true and clears any previous failure
     * 2. Requests an OTP from the server via the Authentication API
     * 3. On success, moves the UI state to the OTP login step
     * 4. On failure, propagates the error to the UI state
     *
     * @param phoneNumber The phone number to send the OTP code to.
     *
     * Errors are caught and propagated via the UI state failure field.
     */
    fun requestOneTimePassword(phoneNumber: String) {
        // Set loading state to show progress indicator in the UI
        viewModelScope.launch {
            // Clears any earlier error so it is not shown again while this request runs.
            _uiState.value = _uiState.value.copy(isLoading = true, failure = null)
            try {
                // Call the Authentication API to request a one-time code for this phone number
                Network.auth.requestOneTimeCode(phoneNumber)

                // On success, update the UI to indicate that we're waiting for the SMS code
                _uiState.value = _uiState.value.copy(loginStep = LoginStep.LOGIN_STEP_OTP, isLoading = false)
            } catch (e: Throwable) {
                // Capture and propagate any errors that occur during the API call
                _uiState.value = _uiState.value.copy(isLoading = false, failure = e)
            }
        }
    }

    /**
     * Nothing else in this class clears the flag once a reset request has succeeded.
     */
    fun resetForgotPasswordRequestSuccessFlag() {
        _uiState.value = _uiState.value.copy(forgotPasswordRequestSuccess = false)
    }

    /**
     * Apart from this, failure is cleared only when an OTP, password or SMS-code login starts.
     */
    fun resetError() {
        _uiState.value = _uiState.value.copy(failure = null)
    }

    /**
     * Handle the case where the user's phone number is matched with an existing customer
     */
    fun handleAlreadyCustomer(result: ActivityResult) {
        // Without the extra, neither the phone number nor the step changes.
        result.data?.getStringExtra(IntentResult.ONBOARDING_RESULT)?.let { onboardingResult ->
            _uiState.value = _uiState.value.copy(phoneNumber = onboardingResult)
            setLoginStep(LoginStep.LOGIN_STEP_CHOOSE_LOGIN_METHOD)
        }
    }

    fun loginWithPassword(phoneNumber: String, password: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, failure = null)
            try {
                // Any exception here or in TokenSync skips onSignedIn and is reported through
                // failure instead.
                Network.auth.loginWithPassword(phoneNumber, password)
                // Synchronize the authentication token and credentials
                TokenSync.syncTokenAndCredentials()

                // Mark successful sign-in only after token and credentials are synced
                onSignedIn(phoneNumber)

            } catch (e: Throwable) {
                _uiState.value = _uiState.value.copy(isLoading = false, failure = e)
            }
        }
    }

    fun setPhoneNumberInput(phoneNumber: String) {
        _uiState.value = _uiState.value.copy(phoneNumber = phoneNumber)
    }

    fun setPasswordInput(password: String) {
        _uiState.value = _uiState.value.copy(passwordInput = password)
    }

    fun setOtpCodeInput(otpCode: String) {
        _uiState.value = _uiState.value.copy(otpCodeInput = otpCode)
    }

    fun loginWithOTP(phoneNumber: String, smsCode: String) {
        // This method completes the OTP login flow by exchanging the SMS code for an auth token.
        viewModelScope.launch {
            // Show loading indicator while processing the login request
            _uiState.value = _uiState.value.copy(isLoading = true, failure = null)
            try {
                // Exchange the phone number + SMS code for an authentication token
                Network.auth.loginWithSMSCode(
                    phoneNumber,
                    smsCode,
                    ""
                )

                // Synchronize the authentication token between storage and network layers
                TokenSync.syncTokenAndCredentials()

                // Mark successful sign-in only after token and credentials are synced
                onSignedIn(phoneNumber)
            } catch (e: Throwable) {
                // Catch and propagate any errors during login
                _uiState.value = _uiState.value.copy(isLoading = false, failure = e)
            }
        }
    }

    /**
     * Runs in its own coroutine after the login call returns. On success isLoading is never reset,
     * because the login activity is expected to finish. Errors from the data sync or navigation
     * land in failure.
     */
    private fun onSignedIn(userId: String) {
        // Called after tokens and credentials are synced
        viewModelScope.launch {
            try {
                // Sync login data with the provided userId
                activityWeakReference.get()?.let {
                    StorageSyncV2.syncLoginData(userId, it)
                }
                // Navigate to main app
                startSignedInActivity()
            } catch (e: Throwable) {
                _uiState.value = _uiState.value.copy(isLoading = false, failure = e)
            }
        }
    }

    /**
     * Either the stored token or the network-layer token is enough to continue. Only fresh cached
     * user info leads to navigation; a stale or empty record is only logged.
     */
    fun onCurrentlySignedIn(targetFragment: String?) {
        val storedToken = Storage.getStoredToken()
        val token = NetworkStorage.token
        if (storedToken == null && token == null) {
            Timber.e("onIsSignedIn: no stored token")
            return
        }
        val userInfo = Storage.userInfo
        val userId = userInfo.userId()
        val dataAgeInSeconds = userInfo.dataAgeInSeconds()
        Timber.d("Data age is: %d", dataAgeInSeconds)
        // Strictly less than: with a maximum of 3600, an age of 3599 reuses the cache and 3600
        // does not.
        if (dataAgeInSeconds < Config.maxUserInfoAgeInSeconds) {
            Timber.d("Reusing persisted UserInfo: %s %s", userInfo.firstName, userInfo.lastName)
            startSignedInActivity(targetFragment)
            return
        }
        Timber.d("UserInfo is too old: %d, fetching new", dataAgeInSeconds)
        if (userId.isEmpty()) {
            Timber.e("userId is empty for signed in user?")
        }
    }

    /**
     * An empty default means the password and OTP flows always send an empty TARGET_VIEW extra.
     */
    private fun startSignedInActivity(targetFragment: String? = "") {
        activityWeakReference.get()?.let { activity ->
            val intent = Intent(activity, MycallMainActivity::class.java).apply {
                putExtra("TARGET_VIEW", targetFragment)
            }
            activity.startActivity(intent)
            // Finishing removes the login screen, so Back from the main activity does not return
            // here.
            activity.finish()
        }
    }

    fun setLoginStep(loginStep: LoginStep) {
        _uiState.value = _uiState.value.copy(loginStep = loginStep)
    }

    fun forgotPassword(phoneNumber: String) {
        // This method initiates the password recovery process for existing users who have forgotten their password.

        // Update UI state to show loading indicator and prepare for async operation
        _uiState.value = _uiState.value.copy(isLoading = true)

        // Execute the actual forgot password API call in a separate method
        requestForgotPassword(phoneNumber)
    }

    private fun requestForgotPassword(phoneNumber: String) {
        // This method handles the actual API call to request a password reset.

        viewModelScope.launch {
            try {
                // Call the Authentication API to request a password reset for the user's phone number
                Network.auth.forgotPassword(phoneNumber)

                // Update UI state to indicate success
                _uiState.value = _uiState.value.copy(forgotPasswordRequestSuccess = true, isLoading = false)
            } catch (e: Throwable) {
                // Handle any errors that occur during the API call
                _uiState.value = _uiState.value.copy(isLoading = false, failure = e)
            }
        }
    }
}
