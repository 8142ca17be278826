/*
 * Status object nested under GameRoomDto's status key; its own status key maps to gameStatus.
 */
package com.bellenor.diamonds.data.dto.game

import com.google.gson.annotations.SerializedName

data class GameStatusDto(
    @field:SerializedName("created_at")
    val createdAt: String?,
    val id: Int?,
    @field:SerializedName("status")
    val gameStatus: String?,
    @field:SerializedName("updated_at")
    val updatedAt: String?
)
