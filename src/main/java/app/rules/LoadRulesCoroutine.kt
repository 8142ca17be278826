package app.rules

import android.app.Activity
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.ui.screens.rules.RulesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadRulesCoroutine(
    private val viewModel: RulesViewModel,
    private val activity: Activity,
    private val coroutineScope: CoroutineScope
) {
    /**
         * Handles a rules load result:
         * - loading: only updates the loading state
         * - error: ends loading, shows the error message and starts the interstitial ad check
         * - success: ends loading, stores the loaded rules and starts the interstitial ad check
         */
        suspend fun run(state: Any?) {
            when {
                state is LoadingState -> {
                    // Only changes the loading state; no rules or ad check follow.
                    viewModel.setLoading(true)
                }
                state is ErrorMessage -> {
                    viewModel.setLoading(false)
                    viewModel.analyticsHelper.emitMessage(state.message)
                    // The ad check runs in its own coroutine so handling this result does not wait
                    // on it.
                    coroutineScope.launch {
                        InterstitialAdCoroutine(viewModel, activity).run()
                    }
                }
                state is SuccessState -> {
                    viewModel.setLoading(false)
                    @Suppress("UNCHECKED_CAST")
                    val data = (state.data as Response<*>).data as List<Any>?
                    if (data != null) {
                        viewModel.rulesState.update { data }
                    }
                    // The ad check runs after both success and error, in a separate coroutine.
                    coroutineScope.launch {
                        InterstitialAdCoroutine(viewModel, activity).run()
                    }
                }
            }
        }
}
