/*
 * Reads the quiz wars and the quiz categories through Retrofit GETs, with the categories available
 * whole or one page at a time.
 */
package app.network.api

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.quiz.QuizCategoryDto
import com.bellenor.diamonds.data.dto.quiz.QuizWarDto
import retrofit2.http.GET
import retrofit2.http.Query

interface DataApi {
    @GET("quiz-wars")
    suspend fun getQuizWars(): Response<List<QuizWarDto>>

    @GET("quiz-categories")
    suspend fun getQuizCategories(): Response<List<QuizCategoryDto>>

    /**
     * Uses the same path as getQuizCategories; only the page query differs.
     */
    @GET("quiz-categories")
    suspend fun getQuizCategoryPage(@Query("page") page: Int): Response<List<QuizCategoryDto>>
}
