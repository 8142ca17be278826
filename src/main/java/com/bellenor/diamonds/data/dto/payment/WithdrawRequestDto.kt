/*
 * Builds the body of a withdrawal request that Gson writes with snake_case keys.
 */
package com.bellenor.diamonds.data.dto.payment

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null, so Gson writes every key.
 */
data class WithdrawRequestDto(
    @SerializedName("payment_mode_id")
    val paymentModeId: Int,
    @SerializedName("withdraw_diamonds")
    val withdrawDiamonds: String,
    @SerializedName("make_default_payment_mode")
    val makeDefaultPaymentMode: Boolean,
    @SerializedName("payment_number")
    val paymentNumber: String
)
