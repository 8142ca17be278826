/*
 * Wraps a payload of type T with an optional message and paging meta.
 */
package com.bellenor.diamonds.data.dto

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(
    parameters = 0
)
data class Response<T>(
    val message: String?,

    val data: T,

    val meta: PaginationMeta?
)
