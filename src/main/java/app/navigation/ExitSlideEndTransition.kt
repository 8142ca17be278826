/*
 * Builds the exit animation for a navigation destination as a reusable function object: each call
 * returns a horizontal slide-out that ends at the offset from SlideOffsets.exitEnd, combined with
 * a fade-out.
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

object ExitSlideEndTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The + runs both effects together, and their 300 ms tweens make the leaving screen finish
        // its slide just as it becomes fully transparent.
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
