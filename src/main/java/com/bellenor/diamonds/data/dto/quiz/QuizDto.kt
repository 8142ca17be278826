/*
 * Carries one quiz question with its correct and incorrect answer strings, as parsed by Gson.
 */
package com.bellenor.diamonds.data.dto.quiz

import com.google.gson.annotations.SerializedName

/**
 * serialNumber, isAttempted and isRight have no SerializedName, so they bind to camelCase keys of
 * the same name.
 */
data class QuizDto(
    val category: String?,
    @SerializedName("correct_answer")
    val correctAnswer: String?,
    val difficulty: String?,
    @SerializedName("incorrect_answers")
    val incorrectAnswers: List<String?>,
    val question: String?,
    val type: String?,
    val serialNumber: Int?,
    val isAttempted: Boolean?,
    val isRight: Boolean?
)
