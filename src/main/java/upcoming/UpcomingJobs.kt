package upcoming

import app.network.ErrorMessage
import app.network.NetworkState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.ui.screens.upcoming.UpcomingViewModel

/** Loads the upcoming rooms of the type the server settings name. */
class UpcomingRefreshJob(private val viewModel: UpcomingViewModel) {
    suspend operator fun invoke() {
        viewModel.sessionFlow.collect { settings -> settings?.gameTypeDto?.upcoming?.let(viewModel::loadByType) }
    }
}

/** Keeps the rooms of a successful load; a failure goes to the screen's message. */
class UpcomingResultHandler(private val viewModel: UpcomingViewModel) {
    suspend operator fun invoke(result: Any?) {
        when (result) {
            is SuccessState -> viewModel.itemsState.value = ((result.response as Response<*>).data as List<*>?).orEmpty().filterNotNull()
            is ErrorMessage -> viewModel.publish(result.message, true)
            else -> {}
        }
    }
}
