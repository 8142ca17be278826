package completedscreen

import app.network.ErrorMessage
import app.network.LoadingState
import app.network.NetworkState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.ui.screens.completed.CompletedViewModel

/** Loads the completed rooms of the type the server settings name. */
class CompletedSyncJob(private val model: CompletedViewModel) {
    suspend operator fun invoke() {
        model.userFlow.collect { settings ->
            settings?.gameTypeDto?.completed?.let { type ->
                model._query.value = type
                model.sendRequest(model.page.value, type)
            }
        }
    }
}

/** Adds each loaded page to the list; a failure goes to the screen's message. */
class CompletedPageFlow(private val model: CompletedViewModel) {
    operator fun invoke(result: NetworkState<*>) {
        model.loadingState.value = result == LoadingState
        when (result) {
            is SuccessState -> model.itemsState.value += ((result.response as Response<*>).data as List<*>?).orEmpty().filterNotNull()
            is ErrorMessage -> model.publish(result.message, true)
            else -> {}
        }
    }
}
