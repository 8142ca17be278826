// Stand-in for the AppLovin MAX ad SDK's interstitial and rewarded ads: no ad network can be reached
// here, so a plain stand-in ad plays its part. loadAd() reports onAdLoaded (posted, as the SDK does)
// and the ad is then ready; showAd() runs the listener as a shown ad does (displayed, for a rewarded
// ad started, completed and rewarded, then hidden), after which the ad must be loaded again.
package com.applovin.mediation.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

open class MaxInterstitialAd(val adUnitId: String, val activity: Activity) {
    private var listener: MaxAdListener? = null
    private var ready = false
    private val ad = object : MaxAd {}

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            ready = true
            listener?.onAdLoaded(ad)
        }
    }

    fun isReady(): Boolean = ready

    fun showAd() {
        if (!ready) return
        ready = false
        val listener = listener ?: return
        listener.onAdDisplayed(ad)
        if (listener is MaxRewardedAdListener) {
            listener.onRewardedVideoStarted(ad)
            listener.onRewardedVideoCompleted(ad)
            listener.onUserRewarded(ad, object : MaxReward {})
        }
        listener.onAdHidden(ad)
    }
}

class MaxRewardedAd private constructor(adUnitId: String, activity: Activity) : MaxInterstitialAd(adUnitId, activity) {
    companion object {
        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity) = MaxRewardedAd(adUnitId, activity)
    }
}
