/*
 * Shows the scratch card. onCreate launches ScratchCollectCoroutine in lifecycleScope and builds
 * the LifecycleBinder. It then reads the player name and maximum reward from the intent, picks a
 * random whole-number score up to that maximum and writes it into the view model before setting
 * Compose content.
 */
package com.bellenor.diamonds.ui.screens.scratch_card

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import session.LifecycleBinder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import splash.StartBaseActivity
import scratch.ScratchCollectCoroutine
import app.scratchcard.ScratchScreenContent
import scratch.ScratchViewModelFactoryProvider
import kotlin.math.roundToInt

class ScratchActivity : StartBaseActivity() {

    val viewModel: ScratchViewModel by viewModels {
        ScratchViewModelFactoryProvider(
            this
        )
    }

    private lateinit var lifecycleHelper: LifecycleBinder
    val snackBarManager get() = lifecycleHelper

    /**
     * Set to empty when the NAME extra is missing.
     */
    private var playerName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val scratchViewModel = viewModel
        lifecycleScope.launch {
            ScratchCollectCoroutine(scratchViewModel, this@ScratchActivity)
        }

        lifecycleHelper =
            LifecycleBinder(lifecycleScope)
        playerName = intent.getStringExtra("NAME") ?: ""
// 1. Get the max reward from the intent
        val max = intent.getFloatExtra("MAX_REWARD", 100f).roundToInt()

// 2. Create range manually (10 .. max; a max below 10 is the only prize)
        val range = minOf(10, max)..max

// 3. Generate the random number (Int)
        val generatedNumber = range.random()

// 4. Assign to score
        viewModel.score.update { generatedNumber }

        setContent {
            ScratchScreenContent(
                this,
                2,
            ).Content()
        }
    }
}
