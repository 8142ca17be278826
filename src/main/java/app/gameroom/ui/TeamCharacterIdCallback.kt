/*
 * Passes a team id from the room to the callback, chosen by mode: 0 picks firstTeamCharacterId, 1
 * picks secondTeamCharacterId, and any other mode bothTeamId. A null room or null id passes 0.
 */
package app.gameroom.ui

import com.bellenor.diamonds.data.dto.game.GameRoomDto

class TeamCharacterIdCallback(
    private val callback: (Int) -> Unit,
    private val participant: GameRoomDto?,
    private val mode: Int
) {
    operator fun invoke() {
        var id = 0
        when (mode) {
            0 -> participant?.firstTeamCharacterId?.let { id = it }
            1 -> participant?.secondTeamCharacterId?.let { id = it }
            else -> participant?.bothTeamId?.let { id = it }
        }
        callback(id)
    }
}
