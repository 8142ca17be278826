package com.bellenor.diamonds.data.dto.daily_task

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so each read must handle null.
 */
data class DailyTaskDto(
    val color: String?,
    @field:b_2("created_at")
    val createdAt: String?,
    val id: Int?,
    val image: String?,
    @field:b_2("max_reward")
    val maxReward: Int?,
    val name: String?,
    val status: String?,
    @field:b_2("updated_at")
    val updatedAt: String?
)
