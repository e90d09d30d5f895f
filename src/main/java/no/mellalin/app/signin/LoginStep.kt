/*
 * Lists four login steps, whose declaration order gives ordinals 0 to 3.
 */
package no.mellalin.app.signin

enum class LoginStep {
    LOGIN_STEP_START,
    LOGIN_STEP_CHOOSE_LOGIN_METHOD,
    LOGIN_STEP_PASSWORD,
    LOGIN_STEP_OTP
}
