/*
 * Stores one set of PaymentStatusCard arguments so the card can be called again later as a
 * (Composer, Int) function, passing the saved values through unchanged.
 */
package app.payment

import androidx.compose.runtime.Composer
import app.payment.PaymentStatusCard
import kotlin.jvm.internal.Lambda

private class PaymentStatusCardFunction(
    private val status: String,
    private val mode: String,
    private val invoiceNumber: String,
    private val diamonds: String,
    private val imagePath: String,
    private val amount: String,
    private val date: String,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The saved changed value gets its lowest bit set, so 6 becomes 7 and 7 stays 7.
        PaymentStatusCard(
            status,
            mode,
            invoiceNumber,
            diamonds,
            imagePath,
            amount,
            date,
            composer,
            changed or 1
        )
    }

}
