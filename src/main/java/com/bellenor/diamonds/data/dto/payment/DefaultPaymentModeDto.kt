/*
 * Holds a user's default payment mode, read by Gson from snake_case JSON keys.
 */
package com.bellenor.diamonds.data.dto.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so missing keys leave nulls.
 */
data class DefaultPaymentModeDto(
    val id: Int?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("payment_mode_id")
    val paymentModeId: Int?,
    @SerializedName("payment_mode")
    val paymentMode: PaymentModeDto?,
    @SerializedName("payment_number")
    val paymentNumber: String?
)
