package app.network.requests

/**
 * Command object that fetches the bonus status.
 */
class BonusStatusCall(
    private val service: DailyBonusRepository
) {
    /**
     * Has no parameters, so repeated invokes return whatever the status currently is.
     */
    suspend operator fun invoke() = service.service.getBonusStatus()
}
