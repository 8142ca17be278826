/*
 * Stores the team picked on the room page in the view model's team state, which the join request
 * later reads.
 */
package app.gamejoin

import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel

internal class TeamSelectHandler(private val model: GameJoinViewModel) : Function1<Int, Unit> {
    override fun invoke(team: Int) {
        val state = model.teamState
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, team)) break
        }
    }
}
