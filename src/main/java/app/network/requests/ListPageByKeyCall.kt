package app.network.requests

/**
 * Command object that fetches a list page by key.
 */
class ListPageByKeyCall(
    private val service: GameRepository,
    private val key: String,
    private val id: Int
) {
    /**
     * The key goes before the id, matching the order getPageByKey takes them.
     */
    suspend operator fun invoke() = service.service.getPageByKey(key, id)
}
