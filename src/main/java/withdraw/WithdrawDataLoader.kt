/*
 * Handles the result of loading withdraw methods and publishes the payment modes on success. After
 * an error or a success it launches a check that may show an interstitial ad. The ad shows only
 * once the stored next-show time has passed, and the gap in minutes then pushes that time forward.
 * Both the ad id and the gap are read from balanceFlow's current value as settings.
 */
package withdraw

import android.app.Activity
import androidx.datastore.preferences.core.longPreferencesKey
import app.ui.about.ScreenCallback
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.withdraw.WithdrawViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import java.util.Date

/**
 * Collects the withdraw methods result, then shows an interstitial ad when its time gap is reached
 */
class WithdrawDataLoader(
    private val viewModel: WithdrawViewModel,
    private val activity: Activity,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(state: ResultState) {
        when(state) {
            LoadingState -> {
                viewModel.showLoading()
                // Returning here keeps the ad check from running on loading emissions, so only
                // error and success reach it.
                return
            }
            is ErrorMessage -> {
                viewModel.showLoading(false)
                viewModel.checkAmount(state.message)
            }
            is SuccessState -> {
                viewModel.showLoading(false)

                //Handle success
                (state.response as Response<*>).data.also { items ->
                    (items as List<*>?)?.let { list -> viewModel.methodState.update { list.filterIsInstance<PaymentModeDto>() } }
                }
            }
        }

        //Show interstitial ad if time gap reached
        scope.launch {
            // The same key is written below, so the read and the reset share one timer.
            val key = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
            val nextAdShowTime = viewModel.preferences.getValue(key)

            // A missing time also skips, so no ad shows until the key holds a value. For example,
            // a stored 5000 with now at 4000 returns, and with now at 6000 it goes on.
            if(nextAdShowTime == null || nextAdShowTime >= Date().time) return@launch

            //Request interstitial ad
            (viewModel.balanceFlow.value as SettingDto?)?.run {
                // With no ad id the show step is skipped, but the timer below is still reset when
                // a gap is present.
                interstitialAdId?.let { adId ->
                    viewModel.analytics.show(adId, activity, ScreenCallback(14, viewModel, activity))
                }
            }

            //Reset interstitial ad show time gap
            (viewModel.balanceFlow.value as SettingDto?)?.interstitialAdShowTimeGap?.run {
                // The next show time is now plus the gap in minutes, e.g. now 1000 with gap 1 gives 61000.
                try {
                    viewModel.preferences.saveValue(
                        longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER"),
                        value = Date().time.plus(toLong() * 60_000)
                    )
                } catch (e: Exception) {
                    // A failed save is only printed, which leaves the old, already passed time in
                    // place.
                    e.printStackTrace()
                }
            }
        }
    }
}
