/*
 * Holds the user data an auth call returns: identity, token, wallet, referral, and the last spin,
 * bonus and scratch timestamps. Every field is nullable, so a key missing from the JSON leaves
 * null and callers must check before use.
 */
package com.bellenor.diamonds.data.dto.auth

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.diamonds.data.dto.user.ReferralDto
import com.bellenor.diamonds.data.dto.user.WalletDto
import com.google.gson.annotations.SerializedName

@StabilityInferred(
    parameters = 0
)
data class AuthResponseDto(
    val id: Int?,

    val name: String?,

    val email: String?,

    val avatar: String?,

    val token: String?,

    val wallet: WalletDto?,

    val referral: ReferralDto?,

    @SerializedName("last_spin_timestamp")
    val lastSpinTimestamp: Long?,

    @SerializedName("last_bonus_timestamp")
    val lastBonusTimestamp: Long?,

    @SerializedName("last_scratch_timestamp")
    val lastScratchTimestamp: Long?
)
