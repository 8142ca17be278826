package com.bellenor.diamonds.data.dto.game

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * firstTeamId and secondTeamId map to the first_character_id and second_character_id keys; every
 * count may be null.
 */
data class ParticipantsCountDto(
    @JsonKey("first_character_id")
    val firstTeamId: Int?,

    @JsonKey("first_team_count")
    val firstTeamCount: Int?,

    @JsonKey("second_character_id")
    val secondTeamId: Int?,

    @JsonKey("second_team_count")
    val secondTeamCount: Int?,

    @JsonKey("both_team_id")
    val bothTeamId: Int?,

    @JsonKey("both_team_count")
    val bothTeamCount: Int?,

    @JsonKey("total_count")
    val totalCount: Int?
)
