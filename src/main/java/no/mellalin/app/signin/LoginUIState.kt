/*
 * Holds the immutable sign-in screen state: current step, typed inputs, request outcome, loading
 * flag and any failure.
 */
package no.mellalin.app.signin

data class LoginUIState(
    val loginStep: LoginStep = LoginStep.LOGIN_STEP_START,
    val phoneNumber: String = "",
    val passwordInput: String = "",
    val otpCodeInput: String = "",
    val forgotPasswordRequestSuccess: Boolean = false,
    val isLoading: Boolean = false,
    val failure: Throwable? = null
)
