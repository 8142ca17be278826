package app.leaderboard

import com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel

import kotlinx.coroutines.CoroutineScope as z_2

internal class LeaderBoardCollector(
    private val model: LeaderBoardViewModel,
) : suspend (z_2) -> Unit {
    /**
     * The scope argument is not used; the call only loads the model's preference store and
     * suspends until that finishes.
     */
    override suspend fun invoke(scope: z_2) {
        model.preferenceStore.readPreferences()
    }
}
