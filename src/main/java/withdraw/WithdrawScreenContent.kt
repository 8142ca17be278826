/*
 * Lays out the scrollable body of the withdraw screen. It shows a winnings card built from
 * settings, the entered minimum and the wallet's winning diamonds. Below that come the saved
 * payout modes and the available payment modes, each only when its list is non-empty. Picks from
 * either list go to a WithdrawSelectionHandler bound to the activity, whose variant decides what
 * happens.
 */
package withdraw

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.payment.ui.PayoutMethodLists
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.payment.DefaultPaymentModeDto
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import com.bellenor.diamonds.ui.screens.withdraw.WithDrawActivity
import com.bellenor.diamonds.ui.screens.withdraw.getViewModel
import components.ScreenComponents

@Composable
internal fun WithdrawScreenContent(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    activity: WithDrawActivity,
    settingState: State<SettingDto?>,
    numberState: State<String>,
    authState: State<AuthResponseDto?>,
    defaultPaymentModes: State<List<DefaultPaymentModeDto>>,
    paymentModes: State<List<PaymentModeDto>>,
) {
    // Padding comes after verticalScroll, so the scaffold's insets sit inside the scrolled area
    // and move with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(paddingValues),
    ) {
        // Until settings or auth load, the card shows a conversion of 1000, a minimum of 0 and 0
        // diamonds. Typing replaces minimumState, and the button toggles the confirmation dialog.
        ScreenComponents.WinningsCard(
            settingState.value?.diamondsConversionPerRupees ?: "1000",
            numberState.value,
            settingState.value?.minimumWithdrawDiamonds ?: "0",
            authState.value?.wallet?.winningDiamonds?.toString() ?: "0",
            WithdrawInputRef(activity.getViewModel(), 2),
            WithdrawActionRef(activity.getViewModel(), 5),
        )
        // A saved mode is handled by variant 0, which submits at once; a payment mode is handled
        // by variant 1, which selects it.
        if (defaultPaymentModes.value.isNotEmpty()) {
            PayoutMethodLists.savedModes(defaultPaymentModes.value, WithdrawSelectionHandler(activity, 0))
        }
        if (paymentModes.value.isNotEmpty()) {
            PayoutMethodLists.paymentModes(paymentModes.value, WithdrawSelectionHandler(activity, 1))
        }
    }
}
