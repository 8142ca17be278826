package com.bellenor.diamonds.data.dto.game

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both ids are non-null Ints, written under snake_case JSON keys.
 */
data class JoinGameDto(
    @JsonKey("game_room_id")
    val gameRoomId: Int,
    @JsonKey("team_id")
    val teamId: Int
)
