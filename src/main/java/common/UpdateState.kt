package common

import com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel

/** Shows or hides the leaderboard's loading state. */
fun LeaderBoardViewModel.updateState(isLoading: Boolean = true) {
    loading.value = isLoading
}
