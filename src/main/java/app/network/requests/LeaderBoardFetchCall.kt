package app.network.requests

/**
 * Command object that fetches the leader board.
 */
class LeaderBoardFetchCall(
    private val service: WalletRepository
) {
    /**
     * Goes through the payment API, not the auth API that AccountFetchCall uses.
     */
    suspend operator fun invoke() = service.service.getLeaderBoard()
}
