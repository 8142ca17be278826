package app.network.requests

/**
 * Command object that fetches an item by id.
 */
class ItemFetchByIdCall(
    private val service: DailyBonusRepository,
    private val id: Int
) {
    /**
     * Goes through the payment API, whereas ItemFetchCall reads from the data API.
     */
    suspend operator fun invoke() = service.service.getItemById(id)
}
