/*
 * Closed set of one-shot splash outcomes: go to sign-in, go home, or report a startup error
 * carrying a message and a button value.
 */
package no.mellalin.app.onboarding.splash

sealed interface SplashViewEffects {
    data object NavigateToSignIn : SplashViewEffects
    data object NavigateToHome : SplashViewEffects
    data class ErrorLoadingStartup(val message: String, val button: Int) : SplashViewEffects
}
