/*
 * Keeps the splash screen state as Compose state that starts in loading. Each private transition
 * builds the next state from the current one through render. Construction calls waitForAuthState
 * first.
 */
package no.mellalin.app.onboarding.splash

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {

    /**
     * Backed by mutableStateOf, so composables that read it recompose when render replaces it.
     * Only this class can assign it.
     */
    var viewState by mutableStateOf(SplashViewState())
        private set

    /**
     * Only clears loading, and leaves error as it was.
     */
    private fun navigateToSignIn() {
        render {
            it.copy(loading = false)
        }
    }

    private fun onError() {
        render {
            it.copy(loading = false, error = true)
        }
    }

    private fun waitForAuthState() {
    }

    /**
     * Passes the current state to block and stores what it returns, so callers only describe the
     * change with copy.
     */
    private fun render(block: (SplashViewState) -> SplashViewState) {
        viewState = block(viewState)
    }

    init {
        waitForAuthState()
    }
}
