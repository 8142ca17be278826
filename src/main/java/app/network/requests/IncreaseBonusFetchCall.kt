package app.network.requests

import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto

/**
 * Command object that fetches with an increase-bonus request.
 */
class IncreaseBonusFetchCall(
    private val service: DailyBonusRepository,
    private val request: IncreaseBonusDto
) {
    /**
     * Fetches with the captured request rather than submitting it; submitting goes through
     * IncreaseBonusSubmitCall.
     */
    suspend operator fun invoke() = service.service.fetchIncreaseBonus(request)
}
