/*
 * Turns a network result into leaderboard view-model state. A loading result calls updateState
 * with no argument. An error calls updateState(false) and publishes the message. A success calls
 * updateState(false) and splits the ranking list into three podium places and the remainder. The
 * success path expects response.data to be a list of AuthResponseDto or null, and a null list
 * leaves every place and the rankings unchanged.
 */
package app.leaderboard

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel

import common.updateState

import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState

internal class LeaderBoardResultHandler(
    private val model: LeaderBoardViewModel,
) {
    suspend operator fun invoke(result: ResultState) {
        when (result) {
            is LoadingState -> { model.updateState() }
            is ErrorMessage -> {
                model.updateState(false)
                // The message is published only after updateState(false) has run.
                model.publish(result.message, true) }
            is SuccessState -> {
                model.updateState(false)
                ((result.response as Response<*>).data as List<*>?)?.let { rankings ->
                    val droppedList = rankings.toMutableList() as MutableList<AuthResponseDto>
                    // The top three places are taken from the head of the list; the rest stays in the rankings
                    val total = droppedList.size
                    // total is read before any removal, so each check compares against the
                    // original size. With 5 entries, all three places are filled and 2 entries
                    // stay in the rankings. With 2 entries, first and second are filled, third
                    // keeps its previous value and the rankings become an empty list.
                    if (total >= 1) {
                        val selected = droppedList.first() as AuthResponseDto
                        model.firstPlaceState.value = selected
                        droppedList.removeAt(0)
                    }
                    // The second place goes to secondPlaceState.
                    if (total >= 2) {
                        val first = droppedList.first() as AuthResponseDto
                        model.secondPlaceState.value = first
                        droppedList.removeAt(0) as AuthResponseDto
                    }
                    // The third place goes to thirdPlaceState; any fourth and later entries stay in the
                    // rankings.
                    if (total >= 3) {
                        val first = droppedList.first() as AuthResponseDto
                        model.thirdPlaceState.value = first
                        droppedList.removeAt(0) as AuthResponseDto
                    }
                    // The rankings are replaced only after the podium entries have been removed
                    // from the head, so no podium entry appears in them.
                    model.rankingsState.value = droppedList
                }
            }
        }
    }

}
