/*
 * Gives a navigation destination its exit animation as a function object: every call returns a new
 * horizontal slide-out toward the offset that SlideOffsets.exitEnd supplies, paired with a
 * fade-out.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import transitions.SlideOffsets

object ExitSlideEndTransitionB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Only the slide names FastOutSlowInEasing, and the fade keeps the tween default; both
        // last 300 ms, so neither effect outlasts the other.
        return slideOutHorizontally(
            targetOffsetX = SlideOffsets.exitEnd,
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing,
            )
        ) + fadeOut(
            animationSpec = tween(
                durationMillis = 300,
            )
        )
    }
}
