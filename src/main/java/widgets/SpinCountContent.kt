package widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.ui.compose.SharedScreenContent
import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelActivity

/** The prize won on the wheel (SharedScreenContent's prize body). */
fun SpinCountContent(kind: Int, activity: SpinWheelActivity, prize: State<*>): @Composable AnimatedVisibilityScope.() -> Unit = {
    SharedScreenContent(kind, activity, prize)(null, currentComposer, 0)
}
