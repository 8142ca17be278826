/*
 * Gson-mapped user profile in which every field is nullable, so a missing JSON key leaves null
 * instead of failing.
 */
package com.bellenor.diamonds.data.dto.user

import com.google.gson.annotations.SerializedName

data class UserDto(
    val avatar: String?,
    val email: String?,
    val id: Int?,
    val name: String?,
    val status: String?,
    @SerializedName("last_spin_timestamp") val lastSpinTimestamp: Long?,
    @SerializedName("last_bonus_timestamp") val lastBonusTimestamp: Long?,
    @SerializedName("last_scratch_timestamp") val lastScratchTimestamp: Long?
)
