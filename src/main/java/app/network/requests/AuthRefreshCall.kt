package app.network.requests

/**
 * Command object that refreshes the authentication.
 */
class AuthRefreshCall(
    private val service: ApiHolder
) {
    /**
     * Uses authRefreshApi from ApiHolder, separate from SessionRefreshCall on the auth API.
     */
    suspend operator fun invoke() = service.authRefreshApi.refreshAuth()
}
