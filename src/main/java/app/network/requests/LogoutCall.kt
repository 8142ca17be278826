package app.network.requests

/**
 * Command object that logs out.
 */
class LogoutCall(
    private val repository: AccountRepository
) : suspend () -> com.bellenor.diamonds.data.dto.Response<Any?> {
    /**
     * Takes no arguments, so every invoke sends an identical logout call.
     */
    override suspend operator fun invoke() = repository.service.logout()
}
