/*
 * Describes one participant: the ids of its game room, its team and its user, plus a nested user
 * object.
 */
package com.bellenor.diamonds.data.dto.game

import com.bellenor.diamonds.data.dto.user.UserDto
import com.google.gson.annotations.SerializedName

/**
 * All four ids are nullable, but the nested user is declared non-null.
 */
data class ParticipantDto(
    @SerializedName("game_room_id")
    val gameRoomId: Int?,
    val id: Int?,
    @SerializedName("team_id")
    val teamId: Int?,
    @SerializedName("user_id")
    val userId: Int?,
    val user: UserDto
)
