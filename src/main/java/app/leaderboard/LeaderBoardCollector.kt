/*
 * A suspending callback that ignores the scope it is given and only asks the view model's
 * preference store to read its preferences.
 */
package app.leaderboard

import com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel

import kotlinx.coroutines.CoroutineScope

internal class LeaderBoardCollector(
    private val model: LeaderBoardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.preferenceStore.readPreferences()
    }
}
