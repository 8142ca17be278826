package com.bellenor.diamonds.data.dto.game

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * isBothType is kept as a nullable Int; timestamps stay as raw Strings.
 */
data class TeamDto(
    @JsonKey("created_at")
    val created_at: String?,
    val id: Int?,
    val name: String?,
    val picture: String?,
    @JsonKey("updated_at")
    val updated_at: String?,
    @JsonKey("is_both_type")
    val isBothType: Int?
)
