/*
 * Holds the app settings that Gson reads from JSON, with each property bound to its snake_case key
 * through SerializedName and the nested "types" object read into GameTypeDto.
 */
package com.bellenor.diamonds.data.dto.setting

import com.bellenor.diamonds.data.dto.game.GameTypeDto
import com.google.gson.annotations.SerializedName

/**
 * Every value arrives as a String, including the conversion rate, bonus caps, minimum withdrawal
 * and the ad gaps whose keys say minutes, so any numeric use needs parsing first; only
 * appVersionCode and gameTypeDto are declared nullable.
 */
data class SettingDto(
    @SerializedName("diamonds_conversion_per_rupees") val diamondsConversionPerRupees: String,
    @SerializedName("applovin_interstitial_ad_id") val interstitialAdId: String,
    @SerializedName("interstitial_ad_show_time_gap_in_min") val interstitialAdShowTimeGap: String,
    @SerializedName("max_bonus") val maxBonus: String,
    @SerializedName("max_promo_code_bonus") val maxPromoCodeBonus: String,
    @SerializedName("minimum_withdraw_diamonds") val minimumWithdrawDiamonds: String,
    @SerializedName("applovin_rewarded_video_ad_id") val rewardedVideoAdId: String,
    @SerializedName("rewarded_video_ad_show_time_gap_in_min") val rewardedVideoAdShowTimeGap: String,
    @SerializedName("rewarded_video_ad_watching_reward_amount") val rewardedVideoAdWatchingRewardAmount: String,
    @SerializedName("app_referral_url") val appReferralUrl: String,
    @SerializedName("app_terms_and_conditions_url") val appTermsAndConditionsUrl: String,
    @SerializedName("app_privacy_policy_url") val appPrivacyPolicyUrl: String,
    @SerializedName("app_version_code") val appVersionCode: String?,
    @SerializedName("types") val gameTypeDto: GameTypeDto?,

    )
