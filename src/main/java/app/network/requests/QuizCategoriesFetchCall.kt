package app.network.requests

/**
 * Command object that loads the quiz categories through the holder's api, adding no handling of
 * its own.
 */
class QuizCategoriesFetchCall(private val service: QuizRepository) {
    suspend operator fun invoke() = service.service.getQuizCategories()
}
