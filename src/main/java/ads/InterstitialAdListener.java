/*
 * Besides showing the loaded ad, it passes false to the result callback both when loading succeeds
 * and when it fails. Display, hide, click and display-failure events do nothing.
 */
package ads;

import app.ui.about.ScreenCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.jvm.functions.Function1;

/**
 * Simple listener that shows an interstitial ad once it loads successfully.
 */
public final class InterstitialAdListener implements MaxAdListener {

    public final Function1 onResult;
    public final MaxInterstitialAd interstitialAd;

    public InterstitialAdListener(Function1 onResult, MaxInterstitialAd interstitialAd) {
        this.onResult = onResult;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The callback fires before the ready check, so it runs even if the ad is then not shown.
        onResult.invoke(false);
        // If the SDK reports the ad not ready, nothing is shown and no further call is made from
        // here.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // No-op
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // No-op
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        // No-op
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        onResult.invoke(false);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // No-op
    }
}
