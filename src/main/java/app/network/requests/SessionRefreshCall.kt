package app.network.requests

/**
 * Command object that refreshes the session.
 */
class SessionRefreshCall(
    private val repository: AccountRepository
) : suspend () -> com.bellenor.diamonds.data.dto.Response<Any?> {
    /**
     * Takes no arguments, so every invoke sends an identical refresh call.
     */
    override suspend operator fun invoke() = repository.service.refreshSession()
}
