package no.mellalin.dna.compose.container

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import no.mellalin.dna.compose.Destination

/**
 * App-level Navigation-Graph wrapper of [NavHost]
 *
 * @param navController graph controller
 * @param startDestination starting graph destination
 * @param builder navigation graph builder
 * @param modifier default empty modifier
 * @param alignment position of graph on screen
 * @param route navigation graph route
 * @param enterTransition pre-performed [AnimatedContentTransitionScope] when entering a destination
 * @param exitTransition pre-performed [AnimatedContentTransitionScope] when leaving a destination
 * @param popEnterTransition pre-performed [AnimatedContentTransitionScope] when entering a destination in popBackStack
 * @param popExitTransition pre-performed [AnimatedContentTransitionScope] when leaving a destination in popBackStack
 */
@Composable
fun MycallNavHost(
    navController: NavHostController,
    startDestination: Destination,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    route: Destination,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() },
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() },
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterTransition,
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitTransition,
    builder: NavGraphBuilder.() -> Unit
) = NavHost(
    navController = navController,
    startDestination = startDestination,
    route = route::class,
    modifier = modifier,
    contentAlignment = alignment,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
    builder = builder
)

/**
 * App-level Modal-composable
 *
 * @param route navigation graph route
 * @param arguments arguments used in composable
 * @param deepLinks links to composable
 * @param enterTransition pre-performed [AnimatedContentTransitionScope] when entering a destination
 * @param exitTransition pre-performed [AnimatedContentTransitionScope] when leaving a destination
 * @param popEnterTransition pre-performed [AnimatedContentTransitionScope] when entering a destination in popBackStack
 * @param popExitTransition pre-performed [AnimatedContentTransitionScope] when leaving a destination in popBackStack
 * @param content composable displayed when routed to
 */
fun NavGraphBuilder.modalComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<@JvmSuppressWildcards NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards EnterTransition?)? = {
        slideInVertically(initialOffsetY = { it / 2 })
    },
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards ExitTransition?)? = {
        slideOutHorizontally(targetOffsetX = { -it })
    },
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards EnterTransition?)? = {
        slideInHorizontally(initialOffsetX = { -it / 2 })
    },
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> @JvmSuppressWildcards ExitTransition?)? = {
        slideOutVertically(targetOffsetY = { it })
    },
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) = composable(
    route = route,
    arguments = arguments,
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
    content = content
)
