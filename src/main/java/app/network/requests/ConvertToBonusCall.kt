package app.network.requests

import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto

/**
 * Command object that converts winnings to bonus diamonds.
 */
class ConvertToBonusCall(
    private val service: WalletRepository,
    private val request: IncreaseBonusDto
) {
    /**
     * Converts with the captured request; a plain bonus goes through IncreaseBonusCall.
     */
    suspend operator fun invoke() = service.service.convertToBonus(request)
}
