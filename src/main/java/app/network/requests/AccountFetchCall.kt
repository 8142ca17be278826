package app.network.requests

/**
 * Command object that fetches the account.
 */
class AccountFetchCall(
    private val service: AccountRepository
) {
    /**
     * Goes through the auth API, not the payment API that LeaderBoardFetchCall uses.
     */
    suspend operator fun invoke() = service.service.getAccount()
}
