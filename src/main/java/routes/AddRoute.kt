package routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

private typealias Scope = AnimatedContentTransitionScope<NavBackStackEntry>

/** One of the main screen's tabs: its route, how it leaves and comes in (and back), and its content. */
fun NavGraphBuilder.addRoute(
    route: String,
    exit: (Scope) -> ExitTransition,
    enter: (Scope) -> EnterTransition,
    popExit: (Scope) -> ExitTransition,
    popEnter: (Scope) -> EnterTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable(
    route,
    enterTransition = { enter(this) },
    exitTransition = { exit(this) },
    popEnterTransition = { popEnter(this) },
    popExitTransition = { popExit(this) },
    content = content,
)

/** A route whose content is the profile screen of [content]'s activity. */
fun NavGraphBuilder.addRoute(
    route: String,
    exit: (Scope) -> ExitTransition,
    enter: (Scope) -> EnterTransition,
    popExit: (Scope) -> ExitTransition,
    popEnter: (Scope) -> EnterTransition,
    content: app.navigation.ActivityOrWheelContent,
) = addRoute(route, exit, enter, popExit, popEnter) { entry -> content(this, entry) }
