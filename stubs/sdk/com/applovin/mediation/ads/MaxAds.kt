// Stand-in for the AppLovin MAX ad SDK's interstitial and rewarded ads: loading fails with "no fill"
// (no ad network here), so isReady stays false and showAd shows nothing.
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

open class MaxInterstitialAd(val adUnitId: String, val activity: Activity) {
    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        listener?.onAdLoadFailed(adUnitId, MaxError(NO_FILL, "No fill"))
    }

    fun isReady(): Boolean = false

    fun showAd() {}

    companion object {
        const val NO_FILL = 204
    }
}

class MaxRewardedAd private constructor(adUnitId: String, activity: Activity) : MaxInterstitialAd(adUnitId, activity) {
    companion object {
        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity) = MaxRewardedAd(adUnitId, activity)
    }
}
