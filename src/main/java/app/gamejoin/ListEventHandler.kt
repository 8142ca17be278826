/*
 * Builds the list page by page. Each non-empty result list is appended to _itemsState, an empty
 * list sets _joinedState to true, and a result with null data changes neither.
 */
package app.gamejoin

import app.network.ErrorMessage
import com.bellenor.diamonds.data.dto.Response
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import app.util.setLoadingState
import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel
import kotlinx.coroutines.flow.update

suspend fun GameJoinViewModel.listEventHandler(it: ResultState) {
    when (it) {
        LoadingState -> {
            setLoadingState()
        }

        is ErrorMessage -> {
            setLoadingState(false)
            registerDevice(it.message)

        }

        is SuccessState -> {
            setLoadingState(false)
            ((it.response as Response<*>).data as List<*>?)?.let { scoreList ->
                if (scoreList.isNotEmpty()) {
                    // Append the new page to a copy of the current items
                    val list = _itemsState.value.toMutableList()
                    // Null entries are dropped. For example, current items [a, b] and a page [c,
                    // null] give [a, b, c].
                    list.addAll(scoreList.filterNotNull())
                    _itemsState.update { list }

                } else {
                    _joinedState.value = true
                }
            }

        }

        else -> {}
    }
}
