/*
 * Gson-mapped referral record pairing a numeric id with the JSON key promo_code.
 */
package com.bellenor.diamonds.data.dto.user

import com.google.gson.annotations.SerializedName

data class ReferralDto(
    val id: Int,

    @SerializedName("promo_code")
    val promoCode: String
)
