package app.network.requests

/**
 * Command object that fetches data.
 */
class DataFetchCall(
    private val service: DataApiHolder
) {
    /**
     * Takes no arguments, so every invoke sends the same data request.
     */
    suspend operator fun invoke() = service.dataApi.getData()
}
