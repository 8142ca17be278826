package app.network.requests

/**
 * Command object that fetches one game room by id.
 */
class RoomFetchCall(
    private val service: GameRepository,
    private val id: Int
) {
    /**
     * The id is passed through unchecked; any range check happens in the list API.
     */
    suspend operator fun invoke() = service.service.getRoom(id)
}
