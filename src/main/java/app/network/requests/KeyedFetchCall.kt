package app.network.requests

/**
 * Command object that fetches by key.
 */
class KeyedFetchCall(
    private val service: SessionRepositoryImpl,
    private val key: String
) {
    /**
     * Goes through keyedApi on the data holder, not through dataApi.
     */
    suspend operator fun invoke() = service.configService.fetchByKey(key)
}
