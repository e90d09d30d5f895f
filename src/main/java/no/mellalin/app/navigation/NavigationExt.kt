/*
 * Provides two navigation helpers: one maps a destination's route to a zero-based onboarding step
 * index by matching it against each step's graph route, and one registers a typed composable
 * destination with either a horizontal slide animation or no transitions.
 */
package no.mellalin.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import no.mellalin.app.navigation.onboarding.OnboardingDestination

/**
 * Matching uses contains, so a route that includes a step's graph route maps to that step. Checks
 * run from Step1 to Step5 and the first match wins, e.g. a route containing Step2's graph route
 * yields 1. A null route, or one matching no step, gives null.
 */
fun NavDestination.getDestinationStep(): Int? {
    val route = route
    return when {
        route == null -> {
            null
        }
        route.contains(OnboardingDestination.Step1.Graph.route) -> {
            0
        }
        route.contains(OnboardingDestination.Step2.Graph.route) -> {
            1
        }
        route.contains(OnboardingDestination.Step3.Graph.route) -> {
            2
        }
        route.contains(OnboardingDestination.Step4.Graph.route) -> {
            3
        }
        route.contains(OnboardingDestination.Step5.Graph.route) -> {
            4
        }
        else -> {
            null
        }
    }
}

/**
 * When withAnimation is set, forward navigation slides toward the start edge and back navigation
 * slides toward the end edge, each over 350 milliseconds. Otherwise all four transitions are
 * passed as null.
 */
inline fun <reified T : Any> NavGraphBuilder.composable(
    withAnimation: Boolean = false,
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    if (withAnimation) {
        composable<T>(
            enterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(350))
            },
            exitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween(350))
            },
            popEnterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, animationSpec = tween(350))
            },
            popExitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, animationSpec = tween(350))
            },
            content = content
        )
    } else {
        composable<T>(
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            content = content
        )
    }
}
