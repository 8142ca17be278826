package app.network.requests

/**
 * Public extension that delegates session clearing to the provider's sessionApi.
 */
suspend fun AuthFlowProvider.clearSession() = service.clearSession()
