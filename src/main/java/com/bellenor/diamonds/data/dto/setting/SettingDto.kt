package com.bellenor.diamonds.data.dto.setting

import com.bellenor.diamonds.data.dto.game.GameTypeDto
import com.google.gson.annotations.SerializedName as Json

/**
 * Every field is held as a String, numbers and ids alike, so callers must parse amounts, gaps and
 * ids themselves. Only appVersionCode and gameTypeDto may be null. The two ad gap fields are in
 * minutes, going by their JSON keys.
 */
data class SettingDto(
    @Json("diamonds_conversion_per_rupees") val diamondsConversionPerRupees: String,
    @Json("applovin_interstitial_ad_id") val interstitialAdId: String,
    @Json("interstitial_ad_show_time_gap_in_min") val interstitialAdShowTimeGap: String,
    @Json("max_bonus") val maxBonus: String,
    @Json("max_promo_code_bonus") val maxPromoCodeBonus: String,
    @Json("minimum_withdraw_diamonds") val minimumWithdrawDiamonds: String,
    @Json("applovin_rewarded_video_ad_id") val rewardedVideoAdId: String,
    @Json("rewarded_video_ad_show_time_gap_in_min") val rewardedVideoAdShowTimeGap: String,
    @Json("rewarded_video_ad_watching_reward_amount") val rewardedVideoAdWatchingRewardAmount: String,
    @Json("app_referral_url") val appReferralUrl: String,
    @Json("app_terms_and_conditions_url") val appTermsAndConditionsUrl: String,
    @Json("app_privacy_policy_url") val appPrivacyPolicyUrl: String,
    @Json("app_version_code") val appVersionCode: String?,
    @Json("types") val gameTypeDto: GameTypeDto?,

    )
