package app.deleteaccount

import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountViewModel

/** Loading flags the handlers of account deletion set. */
object CoroutineUtils {
    fun setLoading(viewModel: DeleteAccountViewModel, loading: Boolean = true) {
        viewModel.messenger.readyState.value = loading
    }
}
