package app.network.requests

/**
 * Command object that fetches the game rules.
 */
class RulesFetchCall(
    private val service: GameRepository
) {
    /**
     * Takes no page argument; the list API answers every rule.
     */
    suspend operator fun invoke() = service.service.getRules()
}
