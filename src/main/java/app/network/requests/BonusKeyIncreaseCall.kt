package app.network.requests

import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto

/**
 * Command object that sends an increase-bonus request for a key.
 */
class BonusKeyIncreaseCall(
    private val service: WalletRepository,
    private val key: String,
    private val request: IncreaseBonusDto
) {
    /**
     * The key goes as the first argument and the request second, matching the order
     * increaseBonusWithKey takes them.
     */
    suspend operator fun invoke() = service.service.increaseBonusWithKey(key, request)
}
