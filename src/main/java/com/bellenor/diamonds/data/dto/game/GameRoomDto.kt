/*
 * Gson-mapped game room record holding entry fee, spot counts, live and result times, status,
 * winner data and first, second and both-team assets with their ids. Every field is nullable, so a
 * JSON key that is absent decodes to null rather than failing.
 */
package com.bellenor.diamonds.data.dto.game

import com.google.gson.annotations.SerializedName

data class GameRoomDto(
    @field:SerializedName("created_at")
    val createdAt: String?,
    @field:SerializedName("entry_fee")
    val entryFee: Long?,
    @field:SerializedName("first_asset")
    val firstTeamDto: TeamDto?,
    @field:SerializedName("first_character_id")
    val firstTeamCharacterId: Int?,
    val id: Int?,
    @field:SerializedName("left_spots")
    val leftSpots: Int?,
    @field:SerializedName("live_time")
    val liveTime: Long?,
    @field:SerializedName("result_time")
    val resultTime: Long?,
    @field:SerializedName("second_asset")
    val secondTeamDto: TeamDto?,
    @field:SerializedName("second_character_id")
    val secondTeamCharacterId: Int?,
    @field:SerializedName("both_team_asset")
    val bothTeamAsset: TeamDto?,
    @field:SerializedName("both_team_id")
    val bothTeamId: Int?,
    @field:SerializedName("status")
    val gameStatusDto: GameStatusDto?,
    @field:SerializedName("status_id")
    val statusId: Int?,
    @field:SerializedName("total_spots")
    val totalSpots: Int?,
    @field:SerializedName("updated_at")
    val updatedAt: String?,
    @field:SerializedName("winner_percent")
    val winnerPercent: Int?,
    @field:SerializedName("is_winner")
    val isWinner: Boolean?
)
