package joinscreen

import app.network.ErrorMessage
import app.network.NetworkState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel

/** Keeps the room of a successful load; a failure goes to the screen's message. */
class JoinGameResultHandler(private val model: GameJoinViewModel) {
    operator fun invoke(result: NetworkState<*>) {
        when (result) {
            is SuccessState -> model._gameState.value = (result.response as Response<*>).data as com.bellenor.diamonds.data.dto.game.GameRoomDto?
            is ErrorMessage -> model.publish(result.message, true)
            else -> {}
        }
    }
}
