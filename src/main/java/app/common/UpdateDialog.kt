package app.common

import com.bellenor.diamonds.ui.screens.spin_wheel.SpinWheelViewModel

/** Shows or ends the spin wheel's loading dialog. */
fun updateDialog(viewModel: SpinWheelViewModel, show: Boolean = true) {
    viewModel.messageHandler.readyState.value = show
}
