package app.network.requests

/**
 * Command object that fetches a page of the wallet's transactions.
 */
class TransactionsFetchCall(
    private val service: WalletRepository,
    private val page: Int
) {
    /**
     * Goes through the payment API, whereas QuizCategoryPageFetchCall reads from the data API.
     */
    suspend operator fun invoke() = service.service.getTransactions(page)
}
