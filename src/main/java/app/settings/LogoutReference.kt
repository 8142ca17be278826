package app.settings

import androidx.lifecycle.viewModelScope
import app.network.requests.LogoutCall
import app.network.requests.AccountRepository
import com.bellenor.diamonds.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Logs out: runs the logout request and reacts to its result states in the
 * view model's scope.
 */
class LogoutReference(
    private val viewModel: SettingsViewModel
) : () -> Unit {
    override fun invoke() {
        // The local repository must be an AccountRepository, or the cast throws before any request
        // is made.
        val repository = viewModel.localRepository as AccountRepository
        val onResult = LogoutNavigationCoroutine(viewModel)
        repository.requestHandler.call(
            LogoutCall(repository = repository)
        ).onEach {
            // Every result state, including loading and error, goes to the same handler, which
            // decides what to show or whether to leave the screen.
            onResult(it)
        }.launchIn(viewModel.viewModelScope)
    }
}
