/*
 * Forwards a password-change request, fixed at construction, to the account repository's service.
 */
package app.network.requests

import com.bellenor.diamonds.data.dto.auth.ChangePasswordRequestDto

/**
 * Command object that changes the password.
 */
class ChangePasswordCall(
    private val service: AccountRepository,
    private val request: ChangePasswordRequestDto
) {
    /**
     * Each invoke resends the same request object.
     */
    suspend operator fun invoke() = service.service.changePassword(request)
}
