package com.bellenor.diamonds.data.dto.game

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable. The first, second and both-team slots each pair a TeamDto with its own
 * id field. createdAt and updatedAt are Strings while liveTime and resultTime are Long, and no
 * conversion happens here.
 */
data class GameRoomDto(
    @field:b_2("created_at")
    val createdAt: String?,
    @field:b_2("entry_fee")
    val entryFee: Long?,
    @field:b_2("first_asset")
    val firstTeamDto: TeamDto?,
    @field:b_2("first_character_id")
    val firstTeamCharacterId: Int?,
    val id: Int?,
    @field:b_2("left_spots")
    val leftSpots: Int?,
    @field:b_2("live_time")
    val liveTime: Long?,
    @field:b_2("result_time")
    val resultTime: Long?,
    @field:b_2("second_asset")
    val secondTeamDto: TeamDto?,
    @field:b_2("second_character_id")
    val secondTeamCharacterId: Int?,
    @field:b_2("both_team_asset")
    val bothTeamAsset: TeamDto?,
    @field:b_2("both_team_id")
    val bothTeamId: Int?,
    @field:b_2("status")
    val gameStatusDto: GameStatusDto?,
    @field:b_2("status_id")
    val statusId: Int?,
    @field:b_2("total_spots")
    val totalSpots: Int?,
    @field:b_2("updated_at")
    val updatedAt: String?,
    @field:b_2("winner_percent")
    val winnerPercent: Int?,
    @field:b_2("is_winner")
    val isWinner: Boolean?
)
