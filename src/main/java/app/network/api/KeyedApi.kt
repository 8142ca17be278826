/*
 * Asks the quiz-question server for the questions of one category.
 */
package app.network.api

import com.bellenor.diamonds.data.dto.QuizResponseDto
import com.bellenor.diamonds.data.dto.quiz.QuizDto
import retrofit2.http.GET
import retrofit2.http.Query

/** The quiz-question server. */
interface KeyedApi {
    /**
     * Retrofit appends the category query after the fixed amount parameter, and the reply comes in
     * QuizResponseDto, not Response.
     */
    @GET("api.php?amount=10")
    suspend fun getQuestions(@Query("category") category: String): QuizResponseDto<List<QuizDto>>
}
