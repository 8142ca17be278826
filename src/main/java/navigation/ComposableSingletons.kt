package navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import app.navigation.EnterSlideStartTransition

/** Back to the home tab, it comes in from the start side. */
object ComposableSingletons : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition by EnterSlideStartTransition
