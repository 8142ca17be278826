/*
 * Request body holding only the email address for an OTP request.
 */
package com.bellenor.diamonds.data.dto.auth

data class OtpRequestDto(
    val email: String
)
