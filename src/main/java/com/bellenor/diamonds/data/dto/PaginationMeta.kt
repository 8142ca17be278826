/*
 * Holds paging details of a list response; Gson maps the snake_case keys, and each absent key
 * leaves its field null.
 */
package com.bellenor.diamonds.data.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class PaginationMeta(
    @SerializedName("current_page")
    val currentPage: Int?,

    @SerializedName("last_page")
    val lastPage: Int?,

    @SerializedName("per_page")
    val perPage: Int?,

    val total: Int?
)
