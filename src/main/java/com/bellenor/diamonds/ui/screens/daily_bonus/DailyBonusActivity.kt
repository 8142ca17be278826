/*
 * Starts the daily bonus screen. It launches the time-manager coroutine in lifecycleScope, binds a
 * LifecycleBinder, reads the player name and the maximum reward from the intent, seeds the view
 * model's progress and then sets the Compose content.
 */
package com.bellenor.diamonds.ui.screens.daily_bonus

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import splash.StartBaseActivity
import app.ui.bonus.DailyBonusContent
import bonusscreen.handleTimeManager
import session.LifecycleBinder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class DailyBonusActivity: StartBaseActivity() {

    val viewModel: DailyBonusViewModel by viewModels()

    var uiObserver: LifecycleBinder? = null
    var playerName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        lifecycleScope.launch { handleTimeManager(viewModel, this@DailyBonusActivity) }

        uiObserver = LifecycleBinder(lifecycleScope)

        playerName = intent.getStringExtra("NAME") ?: ""
        // A missing extra gives 100; the float is rounded, so 12.5 becomes 13 and 12.4 becomes 12.
        val maxReward = intent.getFloatExtra("MAX_REWARD", 100f).roundToInt()
        viewModel.progressState.update { maxReward }

        setContent { DailyBonusContent(this) }

    }
}
