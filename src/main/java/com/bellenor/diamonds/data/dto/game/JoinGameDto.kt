/*
 * Pairs two non-null ids that Gson writes under the keys game_room_id and team_id.
 */
package com.bellenor.diamonds.data.dto.game

import com.google.gson.annotations.SerializedName

data class JoinGameDto(
    @SerializedName("game_room_id")
    val gameRoomId: Int,
    @SerializedName("team_id")
    val teamId: Int
)
