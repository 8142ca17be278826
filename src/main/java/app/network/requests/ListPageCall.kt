package app.network.requests

/**
 * Command object that fetches a list page.
 */
class ListPageCall(
    private val service: GameRepository
) {
    /**
     * Takes no page argument; which page comes back is decided by the list API.
     */
    suspend operator fun invoke() = service.service.getPage()
}
