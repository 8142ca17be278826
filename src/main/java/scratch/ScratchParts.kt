package scratch

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.longPreferencesKey
import app.ui.about.ScreenCallback
import com.anupkumarpanwar.scratchview.ScratchView
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchViewModel
import java.util.Date

/** The scratch card's cover, under the id the reveal listener looks it up by. */
object ScratchViewFactory : (Context) -> View {
    override fun invoke(context: Context): View = ScratchView(context).apply { id = R.id.scratch }
}

/** The scratch card's view models come from the activity's factory. */
fun ScratchViewModelFactoryProvider(activity: ComponentActivity) = activity.defaultViewModelProviderFactory

/** On opening the scratch card, the interstitial once its wait is over; then the next wait is set. */
suspend fun ScratchCollectCoroutine(viewModel: ScratchViewModel, activity: Activity) {
    val key = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
    val due = viewModel.preferences.getValue(key) ?: return
    if (due >= Date().time) return
    val settings = viewModel.currentSession.value ?: return
    viewModel.interstitialAds.show(settings.interstitialAdId, activity, ScreenCallback(10, viewModel, activity))
    settings.rewardedVideoAdShowTimeGap.toLongOrNull()?.let { viewModel.preferences.saveValue(key, Date().time + it) }
}
