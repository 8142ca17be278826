package scratch

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import ads.showInterstitialWhenDue
import app.ui.about.ScreenCallback
import com.anupkumarpanwar.scratchview.ScratchView
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchViewModel

/** The scratch card's cover, under the id the reveal listener looks it up by. */
object ScratchViewFactory : (Context) -> View {
    override fun invoke(context: Context): View = ScratchView(context).apply { id = R.id.scratch }
}

/** The scratch card's view models come from the activity's factory. */
fun ScratchViewModelFactoryProvider(activity: ComponentActivity) = activity.defaultViewModelProviderFactory

/** On opening the scratch card, the interstitial once its wait is over; then the next wait is set. */
suspend fun ScratchCollectCoroutine(viewModel: ScratchViewModel, activity: Activity) = showInterstitialWhenDue(
    viewModel.preferences, viewModel.currentSession.value, viewModel.interstitialAds, activity, ScreenCallback(10, viewModel, activity),
)
