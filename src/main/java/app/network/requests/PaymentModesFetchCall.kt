package app.network.requests

/**
 * Command object that fetches the payout methods.
 */
class PaymentModesFetchCall(
    private val service: WalletRepository
) {
    /**
     * Goes through the payment API, not through the auth API holder.
     */
    suspend operator fun invoke() = service.service.getPaymentModes()
}
