package app.network.requests

/**
 * Fetches the server's settings through the provider's settings API.
 */
suspend fun AuthFlowProvider.loadSettings() = service.getSettings()
