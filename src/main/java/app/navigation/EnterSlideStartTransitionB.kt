/*
 * Turns a navigation transition scope into an enter animation: every call builds a horizontal
 * slide-in beginning at the offset from SlideOffsets.enterStart and adds a fade-in on top.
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

object EnterSlideStartTransitionB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The slide eases with FastOutSlowInEasing while the fade uses the tween default; both run
        // 300 ms, so the entering screen settles as it becomes fully visible.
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
