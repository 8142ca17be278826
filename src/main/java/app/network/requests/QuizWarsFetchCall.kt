package app.network.requests

/**
 * Command object that fetches the quiz wars.
 */
class QuizWarsFetchCall(
    private val service: QuizRepository
) {
    /**
     * Takes no arguments, so every invoke sends the same request.
     */
    suspend operator fun invoke() = service.service.getQuizWars()
}
