package spinwheel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.compose.RewardComposables

/** The wheel's invitation while nothing is won yet. */
object SpinWheelComposables {
    val noSpinsContent: @Composable AnimatedVisibilityScope.() -> Unit = { RewardComposables.hurryAnimatedContent.animatedVisibilityContent(this) }
}
