/*
 * Gson-mapped daily task record: SerializedName maps the snake_case JSON keys to camelCase
 * properties, and every field is nullable.
 */
package com.bellenor.diamonds.data.dto.daily_task

import com.google.gson.annotations.SerializedName

data class DailyTaskDto(
    val color: String?,
    @field:SerializedName("created_at")
    val createdAt: String?,
    val id: Int?,
    val image: String?,
    @field:SerializedName("max_reward")
    val maxReward: Int?,
    val name: String?,
    val status: String?,
    @field:SerializedName("updated_at")
    val updatedAt: String?
)
