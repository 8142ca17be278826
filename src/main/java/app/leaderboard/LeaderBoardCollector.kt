package app.leaderboard

import com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel

import d6.z_2

internal class LeaderBoardCollector(
    private val model: LeaderBoardViewModel,
) {
    /**
     * The scope argument is not used; the call only loads the model's preference store and
     * suspends until that finishes.
     */
    suspend operator fun invoke(scope: z_2) {
        model.preferenceStore.load()
    }
}
