/*
 * Adapts LeaderBoardViewModel.loadRankings into a no-argument function object for use as a
 * callback.
 */
package app.leaderboard

import com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel

internal class LeaderBoardRefresh(val receiver: LeaderBoardViewModel): Function0<Unit> {

    override fun invoke() {
        receiver.loadRankings()
    }

}
