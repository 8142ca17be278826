/*
 * Runs one of three game-join actions, chosen by the index given at construction, and casts target
 * to the type that action needs. Index 0 finishes the activity and is the confirm dialog's action.
 * Index 1 sends a join request for the chosen room and team from the room page. Any other index,
 * such as the participants page's 2, increments the participant count and refreshes progress.
 */
package app.gamejoin

import com.bellenor.diamonds.data.dto.game.GameRoomDto
import com.bellenor.diamonds.data.dto.game.JoinGameDto
import com.bellenor.diamonds.ui.screens.game_join.GameJoinActivity
import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.network.requests.GameRepository
import repository.JoinGameRequest

internal class GameJoinCallback(
    private val index: Int,
    private val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> (target as GameJoinActivity).finish()
            1 -> {
                val vm = target as GameJoinViewModel
                // With no room loaded yet, the request goes out with room id 0.
                val room = vm.gameState.value as GameRoomDto?
                val body = JoinGameDto(
                    gameRoomId = room?.id ?: 0,
                    teamId = vm.teamState.value,
                )
                val repository = vm.repository as GameRepository
                // Builds the join request from the selected room and team and runs it.
                val flow = repository.requestRunner.execute(JoinGameRequest(repository, body, null))
                // Each emitted result goes to a new JoinResultHandler, and collection runs in the
                // view model's scope, so it stops when that scope is cancelled.
                flow.onEach { JoinResultHandler(vm).handle(it) }
                    .launchIn(vm.viewModelScope)
            }
            else -> {
                val vm = target as GameJoinViewModel
                // Once the player has joined, refresh does nothing.
                if (!vm.joined.value) {
                    val countState = vm.countState
                    // Compare-and-set retry: if another writer changes the count between the read
                    // and the set, the set fails and the loop reads again, so 3 still ends as 4
                    // without losing that write.
                    while (true) {
                        val current = countState.value
                        if (countState.compareAndSet(current, current + 1)) break
                    }
                    vm.updateProgress(
                        vm.gameId,
                        (vm.maxCount as Number).toInt(),
                    )
                }
            }
        }
    }
}
