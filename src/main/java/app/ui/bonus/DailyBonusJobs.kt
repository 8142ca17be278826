package app.ui.bonus

import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusViewModel

/** Follows the network state for the daily bonus. */
class DailyBonusTimerJob(private val viewModel: DailyBonusViewModel) {
    suspend operator fun invoke() = viewModel.connectivityMonitor.collectConnectivity()
}

/** Redirects to registration once the stored token is gone. */
class DailyBonusSyncJob(private val viewModel: DailyBonusViewModel) {
    suspend operator fun invoke() = viewModel.preferenceRepository.readPreferences()
}
