package bonusscreen

import android.app.Activity
import app.ui.bonus.InterstitialAdTimerCheck
import com.bellenor.diamonds.ui.screens.daily_bonus.DailyBonusViewModel

/** On opening the daily bonus, the interstitial once its wait is over. */
suspend fun handleTimeManager(viewModel: DailyBonusViewModel, activity: Activity) = InterstitialAdTimerCheck(viewModel, activity)()
