package app.network.requests

/**
 * Command object that fetches an item.
 */
class ItemFetchCall(
    private val service: SessionRepositoryImpl,
    private val id: Int
) {
    /**
     * Goes through the data API, whereas ItemFetchByIdCall uses the payment API.
     */
    suspend operator fun invoke() = service.service.getItem(id)
}
