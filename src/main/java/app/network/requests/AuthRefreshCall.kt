package app.network.requests

/**
 * Command object that refreshes the authentication.
 */
class AuthRefreshCall(
    private val service: BonusRepositoryImpl
) {
    /**
     * Uses authRefreshApi from ApiHolder, separate from SessionRefreshCall on the auth API.
     */
    suspend operator fun invoke() = service.service.refreshAuth()
}
