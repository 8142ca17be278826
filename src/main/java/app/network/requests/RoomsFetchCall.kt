package app.network.requests

/**
 * Command object that fetches a page of the game rooms of one type.
 */
class RoomsFetchCall(
    private val service: GameRepository,
    private val type: String,
    private val page: Int
) {
    /**
     * The type goes before the page, matching the order getRooms takes them.
     */
    suspend operator fun invoke() = service.service.getRooms(type, page)
}
