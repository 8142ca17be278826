package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

private typealias Scope = AnimatedContentTransitionScope<NavBackStackEntry>

/** The lists tab leaves to the start side. */
object LeftSlideEnterTransition : (Scope) -> ExitTransition by ExitSlideStartTransition

/** The lists tab comes in from the end side. */
object LeftSlideExitTransition : (Scope) -> EnterTransition by EnterSlideEndTransition

/** Back from the lists tab, it leaves to the end side. */
object SecondLeftSlideEnterTransition : (Scope) -> ExitTransition by ExitSlideEndTransition

/** Back to the lists tab, it comes in from the start side. */
object SecondLeftSlideExitTransition : (Scope) -> EnterTransition by EnterSlideStartTransition

/** Back from the home tab, it leaves to the end side. */
object RightSlideEnterTransition : (Scope) -> ExitTransition by ExitSlideEndTransition

/** The spin wheel leaves to the start side. */
object ThirdLeftSlideEnterTransition : (Scope) -> ExitTransition by ExitSlideStartTransition
