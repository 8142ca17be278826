/*
 * Wraps quiz results of any type T with a nullable response code.
 */
package com.bellenor.diamonds.data.dto

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class QuizResponseDto<T>(
    val response_code: Int?,

    val results: T
)
