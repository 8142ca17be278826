package app.util

import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel
import com.bellenor.diamonds.ui.screens.register.RegisterViewModel

/** Loading flags the handlers of registration set. */
object CoroutineUtils {
    fun setLoading(viewModel: RegisterViewModel, loading: Boolean) {
        viewModel.setLoading(loading)
    }
}

/** Shows or hides the game-join screen's loading dialog. */
fun GameJoinViewModel.setLoadingState(loading: Boolean = true) {
    messageQueue.readyState.value = loading
}
