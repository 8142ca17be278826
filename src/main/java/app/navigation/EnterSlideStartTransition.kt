/*
 * Provides the enter animation for a navigation destination as a function object: each call
 * returns a horizontal slide-in that starts at the offset from SlideOffsets.enterStart, together
 * with a fade-in.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry
import transitions.SlideOffsets

object EnterSlideStartTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Combining with + plays the slide and the fade at the same time, and their equal 300 ms
        // tweens make them end together.
        return slideInHorizontally(
            initialOffsetX = SlideOffsets.enterStart,
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing,
            )
        ) + fadeIn(
            animationSpec = tween(
                durationMillis = 300,
            )
        )
    }
}
