/*
 * Request body whose email, password and otp are all required, non-null strings.
 */
package com.bellenor.diamonds.data.dto.auth

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ChangePasswordRequestDto(
    val email: String,

    val password: String,

    val otp: String
)
