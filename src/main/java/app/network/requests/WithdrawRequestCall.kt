package app.network.requests

import com.bellenor.diamonds.data.dto.payment.WithdrawRequestDto

/**
 * Command object that sends a withdraw request.
 */
class WithdrawRequestCall(
    private val service: WalletRepository,
    private val request: WithdrawRequestDto
) {
    /**
     * The captured request is sent again each time this is invoked, so invoking twice submits two
     * withdrawals.
     */
    suspend operator fun invoke() = service.service.requestWithdraw(request)
}
