/*
 * Packs the arguments for one of three composables into shared slots and renders the one its
 * constructor selected. The context-and-room constructor sets mode 1, the team-selection
 * constructor mode 0 and the three-string constructor mode 2, and render casts p1, p2, p3 and p5
 * back to the types stored there.
 */
package app.gameroom.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.bellenor.diamonds.data.dto.game.GameRoomDto

class ScreenContentLambda private constructor(
    private val mode: Int,
    private val p1: Any,
    private val p2: Int,
    private val p3: Any,
    private val p4: Int,
    private val p5: Any?
) {
    constructor(applicationContext: Context, room: GameRoomDto, teamId: Int, onLoadMore: () -> Unit, changed: Int) :
            this(1, room, teamId, onLoadMore, changed, applicationContext)

    constructor(room: GameRoomDto, teamId: Int, onTeamSelected: (Int) -> Unit, onLoadMore: () -> Unit, changed: Int) :
            this(0, room, teamId, onLoadMore, changed, onTeamSelected)

    /**
     * Mode 2 puts description in p3 and subtitle in p5, so d receives title, subtitle and
     * description.
     */
    constructor(title: String, changed: Int, subtitle: String, defaults: Int, description: String) :
            this(2, title, changed, description, defaults, subtitle)

    @Composable
    fun render() {
        when (mode) {
            0 -> IconButtonIcon.q(p1 as GameRoomDto, p2, p5 as (Int) -> Unit, p3 as () -> Unit)
            1 -> ConfirmDialog.e(p5 as Context, p1 as GameRoomDto, p2, p3 as () -> Unit)
            else -> ConfirmDialog.d(p1 as String, p5 as String, p3 as String)
        }
    }
}
