package ads

/**
 * Interstitial ad of the ad SDK, held by the screens that show one between their steps.
 */
class InterstitialAds
