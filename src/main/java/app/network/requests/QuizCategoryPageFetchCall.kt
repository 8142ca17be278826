package app.network.requests

/**
 * Command object that fetches a page of quiz categories.
 */
class QuizCategoryPageFetchCall(
    private val service: QuizRepository,
    private val page: Int
) {
    /**
     * Goes through the data API, whereas TransactionsFetchCall uses the payment API.
     */
    suspend operator fun invoke() = service.service.getQuizCategoryPage(page)
}
