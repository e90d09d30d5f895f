/*
 * Defines the login screens' user actions as subclasses and routes each one to the matching
 * LoginViewModel call. handleEvent dispatches only on its loginEvent argument, not on the instance
 * it is called on, so any instance can route any event. Input-changed events update single
 * view-model fields. Clicked and requested events carry the phone number, plus the password or
 * code, so the view model gets the values with the action.
 */
package no.mellalin.app.signin

sealed class LoginEvent {
    class OnPasswordInputChanged(val password: String) : LoginEvent()
    class OnPhoneNumberInputChanged(val phoneNumber: String) : LoginEvent()
    /**
     * Sets the step directly, so any LoginStep can be reached from any other.
     */
    class OnClickPasswordStep(val loginStep: LoginStep) : LoginEvent()
    class ForgotPasswordClicked(val phoneNumber: String) : LoginEvent()
    class LoginWithPasswordClicked(val phoneNumber: String, val password: String) : LoginEvent()
    class OnOtpCodeRequested(val phoneNumber: String) : LoginEvent()
    class OnOtpInputChanged(val otpCode: String) : LoginEvent()
    class LoginWithOtpClicked(val phoneNumber: String, val otpCode: String) : LoginEvent()

    fun handleEvent(loginEvent: LoginEvent, loginViewModel: LoginViewModel) {
        /**
         * Covers all eight subclasses, and each new subclass needs its own branch here.
         */
        when (loginEvent) {
            is OnClickPasswordStep -> {
                loginViewModel.setLoginStep(loginEvent.loginStep)
            }
            is OnPhoneNumberInputChanged -> {
                loginViewModel.setPhoneNumberInput(loginEvent.phoneNumber)
            }
            is OnPasswordInputChanged -> {
                loginViewModel.setPasswordInput(loginEvent.password)
            }

            is LoginWithPasswordClicked -> {
                loginViewModel.loginWithPassword(loginEvent.phoneNumber, loginEvent.password)
            }
            is ForgotPasswordClicked -> {
                loginViewModel.forgotPassword(loginEvent.phoneNumber)
            }
            is OnOtpInputChanged -> {
                loginViewModel.setOtpCodeInput(loginEvent.otpCode)
            }

            is LoginWithOtpClicked -> {
                loginViewModel.loginWithOTP(loginEvent.phoneNumber, loginEvent.otpCode)
            }
            is OnOtpCodeRequested -> {
                loginViewModel.requestOneTimePassword(loginEvent.phoneNumber)
            }
        }
    }
}
