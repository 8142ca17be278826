package ads

import android.app.Activity
import app.ui.about.ScreenCallback
import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * Interstitial ad of the ad SDK, held by the screens that show one between their steps.
 */
class InterstitialAds {
    /** Loads the ad [adId] and shows it once loaded; [onLoading] hears true while it loads, then false. */
    fun show(adUnitId: String, activity: Activity, callback: ScreenCallback) = show(adUnitId, activity) { loading: Boolean -> callback(loading) }

    fun showInterstitial(adId: String, activity: Activity, callback: ScreenCallback) = show(adId, activity, callback)

    /** Loads the interstitial [adId] and shows it once loaded; [onLoading] hears when loading starts and ends. */
    fun show(adId: String, activity: Activity, onLoading: (Boolean) -> Unit) {
        onLoading(true)
        val ad = MaxInterstitialAd(adId, activity)
        ad.setListener(InterstitialAdListener({ loading: Any? -> onLoading(loading as Boolean) }, ad))
        ad.loadAd()
    }

    companion object {
        fun show(adId: String, activity: Activity, onLoading: ScreenCallback) = InterstitialAds().show(adId, activity, onLoading)
    }
}
