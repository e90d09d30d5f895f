/*
 * Splash screen state; its defaults mean loading with no error.
 */
package no.mellalin.app.onboarding.splash

data class SplashViewState(val loading: Boolean = true, val error: Boolean = false)
