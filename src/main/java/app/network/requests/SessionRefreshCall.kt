package app.network.requests

/**
 * Command object that refreshes the session.
 */
class SessionRefreshCall(
    private val service: AccountRepository
) {
    /**
     * Takes no arguments, so every invoke sends an identical refresh call.
     */
    suspend operator fun invoke() = service.service.refreshSession()
}
