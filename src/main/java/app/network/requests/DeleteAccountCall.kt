/*
 * Forwards an account-deletion request, fixed at construction, to the account repository's
 * service.
 */
package app.network.requests

import com.bellenor.diamonds.data.dto.auth.DeleteAccountDto

/**
 * Command object that deletes the account.
 */
class DeleteAccountCall(
    private val service: AccountRepository,
    private val request: DeleteAccountDto
) {
    /**
     * Returns the service result as it is, with no wrapping or error handling.
     */
    suspend operator fun invoke() = service.service.deleteAccount(request)
}
