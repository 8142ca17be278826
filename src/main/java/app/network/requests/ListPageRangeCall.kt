package app.network.requests

/**
 * Command object that fetches a range of list pages.
 */
class ListPageRangeCall(
    private val service: GameRepository,
    private val start: Int,
    private val end: Int
) {
    /**
     * Start and end pass through unchecked, so start above end goes as is.
     */
    suspend operator fun invoke() = service.service.getPageRange(start, end)
}
