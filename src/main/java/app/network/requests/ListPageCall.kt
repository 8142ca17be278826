package app.network.requests

/**
 * Command object that fetches a list page.
 */
class ListPageCall(
    private val service: ListApiHolder
) {
    /**
     * Takes no page argument; which page comes back is decided by the list API.
     */
    suspend operator fun invoke() = service.listApi.getPage()
}
