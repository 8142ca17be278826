package repository

import app.network.requests.GameRepository
import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.game.JoinGameDto

/** Joins the room in [body] with the chosen team. */
class JoinGameRequest(
    private val repository: GameRepository,
    private val body: JoinGameDto,
    private val extra: Any?,
) : suspend () -> Response<Any?> {
    override suspend fun invoke() = repository.service.joinGame(body)
}

/** The spin wheel's celebration animation. */
typealias RoomRepositoryHolder = com.airbnb.lottie.compose.LottieCompositionResult
