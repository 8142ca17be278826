package b4

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.payment.ui.PayoutMethodListContent
import com.bellenor.diamonds.data.dto.payment.DefaultPaymentModeDto
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto

/** The withdraw screen's payout method lists, under the names the screen calls them by. */
object a_2 {
    /** The saved payout methods; a tap hands on the saved method. */
    @Composable
    fun b(savedModes: List<DefaultPaymentModeDto>, onSelect: (Any) -> Unit) =
        Column { PayoutMethodListContent(1, savedModes, onSelect).run { renderContent() } }

    /** The payout methods to choose from; a tap hands on the method. */
    @Composable
    fun a(paymentModes: List<PaymentModeDto>, onSelect: (Any) -> Unit) =
        Column { PayoutMethodListContent(0, paymentModes, onSelect).run { renderContent() } }
}
