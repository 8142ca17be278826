package app.network.requests

/**
 * Command object that fetches the quiz questions of a category.
 */
class QuestionsFetchCall(
    private val service: QuizRepository,
    private val category: String
) {
    /**
     * Goes through the quiz-question server's API on the data holder, not through the data API.
     */
    suspend operator fun invoke() = service.configService.getQuestions(category)
}
