package app.network.requests

/**
 * Command object that fetches data.
 */
class DataFetchCall(
    private val service: SessionRepositoryImpl
) {
    /**
     * Takes no arguments, so every invoke sends the same data request.
     */
    suspend operator fun invoke() = service.service.getData()
}
