/*
 * Holds head counts for the first team, the second team, a combined both-team entry, and an
 * overall total.
 */
package com.bellenor.diamonds.data.dto.game

import com.google.gson.annotations.SerializedName

/**
 * The two team ids are read from the keys first_character_id and second_character_id, not from
 * team-id keys, and every field is nullable.
 */
data class ParticipantsCountDto(
    @SerializedName("first_character_id")
    val firstTeamId: Int?,

    @SerializedName("first_team_count")
    val firstTeamCount: Int?,

    @SerializedName("second_character_id")
    val secondTeamId: Int?,

    @SerializedName("second_team_count")
    val secondTeamCount: Int?,

    @SerializedName("both_team_id")
    val bothTeamId: Int?,

    @SerializedName("both_team_count")
    val bothTeamCount: Int?,

    @SerializedName("total_count")
    val totalCount: Int?
)
