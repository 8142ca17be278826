package app.network.requests

/**
 * Command object that fetches the saved (default) payout methods.
 */
class DefaultPaymentModesFetchCall(
    private val service: WalletRepository
) {
    /**
     * Has no parameters, so repeated invokes return whatever methods are saved then.
     */
    suspend operator fun invoke() = service.service.getDefaultPaymentModes()
}
