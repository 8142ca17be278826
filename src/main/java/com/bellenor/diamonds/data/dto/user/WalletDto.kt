/*
 * Gson-mapped wallet record holding bonus and winning diamond balances as separate nullable Longs,
 * with its timestamps kept as raw strings.
 */
package com.bellenor.diamonds.data.dto.user

import com.google.gson.annotations.SerializedName

data class WalletDto(
    @SerializedName("bonus_diamonds") val bonusDiamonds: Long?,
    @SerializedName("created_at") val createdAt: String?,
    val id: Int?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("winning_diamonds") val winningDiamonds: Long?
)
