package app.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.bellenor.diamonds.data.dto.payment.DefaultPaymentModeDto
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto

/** The withdraw screen's payout method lists. */
object PayoutMethodLists {
    /** The saved payout methods; a tap hands on the saved method. */
    @Composable
    fun savedModes(savedModes: List<DefaultPaymentModeDto>, onSelect: (Any) -> Unit) =
        Column { PayoutMethodListContent(1, savedModes, onSelect).run { renderContent() } }

    /** The payout methods to choose from; a tap hands on the method. */
    @Composable
    fun paymentModes(paymentModes: List<PaymentModeDto>, onSelect: (Any) -> Unit) =
        Column { PayoutMethodListContent(0, paymentModes, onSelect).run { renderContent() } }
}
