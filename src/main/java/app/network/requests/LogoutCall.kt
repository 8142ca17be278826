package app.network.requests

/**
 * Command object that logs out.
 */
class LogoutCall(
    private val service: DailyBonusRepository
) {
    /**
     * Logout goes through the payment API, not through the auth API holder.
     */
    suspend operator fun invoke() = service.service.logout()
}
