/*
 * Besides showing the loaded ad, it passes false to the result callback on both load success and
 * load failure. It runs the reward action when the SDK grants a reward. Display, hide, click,
 * display-failure, video-start and video-complete events do nothing.
 */
package ads;

import app.ui.about.ScreenCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import functions.ComposableAction;
import functions.ComposableFunction1;

import timer.TimerStopAction;

/**
 * Simple listener that shows a rewarded ad once it loads successfully.
 */
public final class RewardedAdListener implements MaxRewardedAdListener {

    public final ComposableFunction1 onResult;
    public final MaxRewardedAd rewardedAd;
    /**
     * Action run once for each reward callback from the SDK.
     */
    public final ComposableAction onRewarded;

    /**
     * The callback and stop action are stored under their general function types, so only invoke
     * is used on them.
     */
    public RewardedAdListener(ScreenCallback onResult, MaxRewardedAd rewardedAd, TimerStopAction onRewarded) {
        this.onResult = onResult;
        this.rewardedAd = rewardedAd;
        this.onRewarded = onRewarded;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Fires before the ready check, so it runs even when the ad ends up not shown.
        onResult.invoke(false);
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // This is the only event that triggers the reward action; whether the ad was displayed
        // does not matter here.
        onRewarded.invoke();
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

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        // No-op
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // No-op
    }
}
