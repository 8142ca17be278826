/*
 * Wraps a HomeViewModel and a mode number as a zero-argument function whose invoke either
 * refreshes the model or returns a random color.
 */
package app.actions

import androidx.compose.ui.graphics.Color
import com.bellenor.diamonds.ui.screens.home.HomeViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

// Mode 1 references getRandomColor, any other mode references refresh
class HomeViewModelAction(model: HomeViewModel, val mode: Int) : FunctionReferenceImpl(
    0,
    model,
    HomeViewModel::class.java,
    if (mode != 1) "refresh" else "getRandomColor",
    if (mode != 1) "refresh()V" else "getRandomColor-0d7_KjU()J",
    0
), Function0<Any?> {
    override fun invoke(): Any? = when(mode) {
        // Only mode 0 calls refresh and returns Unit; every other mode falls to the color branch.
        0 -> {
            (receiver as HomeViewModel).refresh()
            Unit
        }
        else -> {
            val random = (receiver as HomeViewModel).random
            // Each channel is drawn from 0 to 255, and alpha is fixed at 200, so the color is
            // always partly transparent.
            Color(random.nextInt(256), random.nextInt(256), random.nextInt(256), 200)
        }
    }
}
