/*
 * Draws the body of the join screen's single pager page and chooses it by the tab state: tab 0
 * gives the room page and any other value the participants page. Each page takes its callbacks
 * from this package: team selection goes to TeamSelectHandler, while joining and refreshing go to
 * GameJoinCallback with indices 1 and 2.
 */
package app.gamejoin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel
import components.ParticipantsPage

internal class PagerContent(
    private val viewModel: GameJoinViewModel,
    private val tabState: State<*>,
    private val roomState: State<*>,
    private val countState: State<*>,
    private val loadingState: State<*>,
    private val pageState: State<*>,
    private val participantsState: State<*>,
    private val limitState: State<*>,
) {
    @Composable
    fun render(page: Int) {
        if ((tabState.value as Number).toInt() == 0) {
            RoomPage(
                gameData = roomState.value as GameRoomDto?,
                roomValue = (countState.value as Number).toInt(),
                selectedTeamChange = TeamSelectHandler(viewModel),
                joinRoomCallback = GameJoinCallback(1, viewModel),
            )
        } else {
            // Loading and the participant list may be null, but the page and limit states must
            // hold numbers or the cast throws.
            ParticipantsPage(
                isLoading = loadingState.value as Boolean?,
                page = (pageState.value as Number).toInt(),
                pageFlow = viewModel.pageState,
                participants = participantsState.value as List<*>?,
                onRefresh = GameJoinCallback(2, viewModel),
                limit = (limitState.value as Number).toInt(),
            )
        }
    }
}
