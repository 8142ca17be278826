package app.network.requests

import com.bellenor.diamonds.data.dto.auth.OtpRequestDto

/**
 * Command object that requests an OTP.
 */
class OtpRequestCall(
    private val service: AccountRepository,
    private val request: OtpRequestDto
) {
    /**
     * Each invoke asks for another OTP with the same captured request.
     */
    suspend operator fun invoke() = service.service.requestOtp(request)
}
