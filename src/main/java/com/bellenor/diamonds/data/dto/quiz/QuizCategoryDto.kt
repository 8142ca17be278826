/*
 * Carries one quiz category read from JSON by Gson, with its snake_case keys mapped through
 * SerializedName.
 */
package com.bellenor.diamonds.data.dto.quiz

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves null; is_trending is held as an
 * Int.
 */
data class QuizCategoryDto(
    @SerializedName("category_id")
    val categoryId: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    val description: String?,
    val id: Int?,
    val image: String?,
    @SerializedName("is_trending")
    val isTrending: Int?,
    @SerializedName("max_rewards")
    val maxRewards: Float?,
    val name: String?,
    val slug: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
