/*
 * Builds the onboarding navigation host: a MycallNavHost on the given controller, registered under
 * Destination.Graph and starting at Destination.Onboarding, which holds a splash screen
 * destination plus the destinations that onboardingGraph adds.
 */
package no.mellalin.app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import no.mellalin.app.navigation.onboarding.onboardingGraph
import no.mellalin.app.onboarding.new_.splash.SplashScreen
import no.mellalin.dna.compose.Destination
import no.mellalin.dna.compose.container.MycallNavHost

@Composable
fun OnboardingNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
) {
    MycallNavHost(
        navController = navController,
        startDestination = Destination.Onboarding,
        modifier = modifier,
        route = Destination.Graph
    ) {
        // Splash is registered here but is not the start destination, so it is shown only when
        // something navigates to it.
        composable<Destination.Splash> {
            SplashScreen(
                onNavigateToHome = {
                },
                onNavigateToSignIn = {
                }
            )
        }

        onboardingGraph()
    }
}
