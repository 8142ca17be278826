package app.network.requests

/**
 * Command object that fetches the daily tasks.
 */
class DailyTasksFetchCall(
    private val service: DailyTaskRepository
) {
    /**
     * Goes through the daily task API, not the auth API that LogoutCall uses.
     */
    suspend operator fun invoke() = service.service.getDailyTasks()
}
