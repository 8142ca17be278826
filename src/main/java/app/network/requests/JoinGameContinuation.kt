/*
 * Private extension passing a join-game DTO straight to the holder's api.
 */
package app.network.requests

import com.bellenor.diamonds.data.dto.game.JoinGameDto

private suspend fun ListApiHolder.joinGame(game: JoinGameDto) = api.joinGame(game = game)
