package app.network.requests

/**
 * Private extension that forwards to the holder's api without adding any handling of its own.
 */
private suspend fun DataApiHolder.loadSession() = api.loadSession()
