/*
 * Routes both account requests through executor.execute, with AccountRepository supplying the
 * service, and returns execute's result unchanged.
 */
package auth

import app.network.AppRepository
import app.network.requests.AccountRepository
import app.network.requests.ChangePasswordCall
import com.bellenor.diamonds.data.dto.auth.AuthRequestDto
import com.bellenor.diamonds.data.dto.auth.ChangePasswordRequestDto

/** Sends the register screen's sign-up and password-change requests. */
class SignUpHandler(private val accounts: AccountRepository, private val executor: AppRepository) {
    fun submitAuthRequest(request: AuthRequestDto) = executor.execute { accounts.service.register(request) }

    /**
     * Unlike register, the password change runs through ChangePasswordCall, which is invoked
     * inside execute.
     */
    fun changePassword(request: ChangePasswordRequestDto) = executor.execute { ChangePasswordCall(accounts, request)() }
}
