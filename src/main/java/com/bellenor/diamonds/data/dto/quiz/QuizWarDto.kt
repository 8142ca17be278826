/*
 * Carries one quiz war entry read from JSON by Gson, every field nullable.
 */
package com.bellenor.diamonds.data.dto.quiz

import com.google.gson.annotations.SerializedName

/**
 * Unlike the Float max_rewards in QuizCategoryDto, the singular max_reward key here is read as an
 * Int.
 */
data class QuizWarDto(
    val color: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    val difficulty: String?,
    val id: Int?,
    val image: String?,
    @SerializedName("max_reward")
    val maxReward: Int?,
    val name: String?,
    val status: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
