/*
 * Shows the onboarding flow inside the app scaffold. The scaffold's content slot renders the
 * onboarding navigation host, which gets the nav controller, a shared snackbar state and, through
 * a composition local, the window size class.
 */
package no.mellalin.app.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import no.mellalin.app.navigation.OnboardingNavHost
import no.mellalin.dna.compose.container.MycallScaffold
import no.mellalin.dna.theme.LocalWindowSizeClassProvider

@Composable
fun Onboarding(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    windowSizeClass: WindowSizeClass
) {
    // Remembered so a single snackbar state lives across recompositions and is the one the nav
    // host receives.
    val snackbarHostState = remember { SnackbarHostState() }

    // Kept as movable content so the nav host keeps its state across recompositions of the scaffold
    val onboardingNavHost = remember {
        movableContentOf<PaddingValues> {
            // Providing the size class as a composition local lets screens inside the nav host
            // read it without a parameter.
            CompositionLocalProvider(
                value = LocalWindowSizeClassProvider provides windowSizeClass
            ) {
                OnboardingNavHost(
                    modifier = Modifier.fillMaxSize(),
                    navController = navController,
                    snackbarHostState = snackbarHostState
                )
            }
        }
    }

    // The caller's modifier is applied to the scaffold, not to the nav host.
    MycallScaffold(
        modifier = modifier,
        content = { paddingContent ->
            onboardingNavHost(paddingContent)
        }
    )
}
