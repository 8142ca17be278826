/*
 * Describes one team with its id, name, picture and creation and update timestamps, all nullable.
 */
package com.bellenor.diamonds.data.dto.game

import com.google.gson.annotations.SerializedName

/**
 * isBothType is an Int read from is_both_type, and the timestamp properties keep their snake_case
 * names.
 */
data class TeamDto(
    @SerializedName("created_at")
    val created_at: String?,
    val id: Int?,
    val name: String?,
    val picture: String?,
    @SerializedName("updated_at")
    val updated_at: String?,
    @SerializedName("is_both_type")
    val isBothType: Int?
)
