package com.bellenor.diamonds.data.dto.game

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are nullable, so callers must check each one.
 */
data class GameStatusDto(
    @field:b_2("created_at")
    val createdAt: String?,
    val id: Int?,
    @field:b_2("status")
    val gameStatus: String?,
    @field:b_2("updated_at")
    val updatedAt: String?
)
