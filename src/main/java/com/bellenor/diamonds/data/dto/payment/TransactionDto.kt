/*
 * Holds one withdrawal transaction read by Gson, pairing the amount and diamonds withdrawn with a
 * nested PaymentModeDto and its id.
 */
package com.bellenor.diamonds.data.dto.payment

import com.google.gson.annotations.SerializedName

/**
 * createdAt and updatedAt stay raw strings, unparsed here.
 */
data class TransactionDto(
    @SerializedName("created_at")
    val createdAt: String?,
    val id: Int?,
    val invoice: String?,
    @SerializedName("payment_mode")
    val paymentMode: PaymentModeDto?,
    @SerializedName("payment_mode_id")
    val paymentModeId: Int?,
    val status: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("withdraw_amount")
    val withdrawAmount: Int?,
    @SerializedName("withdraw_diamonds")
    val withdrawDiamonds: Int?
)
