/*
 * Spin-wheel screen: on creation it starts the ad timer check, reads the winner name and maximum
 * reward from the intent, builds the wheel values from that reward, then renders
 * SpinWheelScreenContent.
 */
package com.bellenor.diamonds.ui.screens.spin_wheel

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.spinwheel.SpinWheelAdTimerCheck
import app.spinwheel.SpinWheelScreenContent
import session.LifecycleBinder
import splash.StartBaseActivity
import kotlin.math.roundToInt

class SpinWheelActivity : StartBaseActivity() {

    lateinit var scopeHolder: LifecycleBinder
    val viewModel by viewModels<SpinWheelViewModel>()

    var winnerName = ""

    /** The wallet's bonus kind a spin's prize is claimed as. */
    val querySlug = "spin"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { SpinWheelAdTimerCheck(viewModel, this@SpinWheelActivity).check() }
        scopeHolder = LifecycleBinder(lifecycleScope)

        // If the NAME extra is missing, the winner name is the empty string.
        winnerName = intent.getStringExtra("NAME")
            ?: ""

        // Defaults to 100 when MAX_REWARD is absent. roundToInt rounds to the nearest integer, so
        // 99.6 becomes 100 and 99.4 becomes 99 before the wheel values are drawn.
        val buttonReward = intent.getFloatExtra("MAX_REWARD", 100f)
        viewModel.generateRandomWheelSequence(buttonReward.roundToInt())

        setContent {
            SpinWheelScreenContent(
                viewModel = viewModel
            )
        }
    }
}
