package app.network.requests

/**
 * Command object that fetches a page of a room's participants.
 */
class ParticipantsFetchCall(
    private val service: GameRepository,
    private val roomId: Int,
    private val page: Int
) {
    /**
     * The room id and page pass through unchecked.
     */
    suspend operator fun invoke() = service.service.getParticipants(roomId, page)
}
