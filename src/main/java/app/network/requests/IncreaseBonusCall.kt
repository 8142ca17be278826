package app.network.requests

import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto

/**
 * Command object that sends an increase-bonus request.
 */
class IncreaseBonusCall(
    private val service: WalletRepository,
    private val request: IncreaseBonusDto
) {
    /**
     * The request is captured at construction, so each invoke resends the same payload; build a
     * new call to send different values.
     */
    suspend operator fun invoke() = service.service.increaseBonus(request)
}
