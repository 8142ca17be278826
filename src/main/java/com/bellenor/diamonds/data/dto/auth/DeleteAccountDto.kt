/*
 * Request body holding an email and password, both required non-null strings.
 */
package com.bellenor.diamonds.data.dto.auth

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DeleteAccountDto(
    val email: String,

    val password: String
)
