/*
 * Request body with name, email, password and avatar, all required; invite_code and fcm_token are
 * optional and default to null when omitted.
 */
package com.bellenor.diamonds.data.dto.auth

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(
    parameters = 0
)
data class AuthRequestDto(
    val name: String,

    val email: String,

    val password: String,

    val avatar: String,

    @SerializedName("invite_code")
    val inviteCode: String? = null,

    @SerializedName("fcm_token")
    val fcmToken: String? = null
)
