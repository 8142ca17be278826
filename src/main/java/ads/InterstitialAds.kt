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

    fun interstitialAd(adId: String, activity: Activity, callback: ScreenCallback) = show(adId, activity, callback)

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

/**
 * On opening a screen: shows the interstitial once the stored wait (INTERSTITIAL_VIDEO_AD_TIMER)
 * is over, then stores the next one, the settings' gap (minutes) from now.
 */
suspend fun showInterstitialWhenDue(
    preference: app.network.state.LocalPreference,
    settings: com.bellenor.diamonds.data.dto.setting.SettingDto?,
    ads: InterstitialAds,
    activity: Activity,
    callback: ScreenCallback,
) {
    val key = androidx.datastore.preferences.core.longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
    val due = preference.getValue(key) ?: return
    if (due >= java.util.Date().time || settings == null) return
    ads.show(settings.interstitialAdId, activity, callback)
    settings.interstitialAdShowTimeGap.toLongOrNull()?.let { preference.saveValue(key, java.util.Date().time + it * 60_000) }
}
