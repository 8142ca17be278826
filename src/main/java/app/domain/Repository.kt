package app.domain

import app.network.NetworkState
import kotlinx.coroutines.flow.Flow

/** The game rooms and their lists, as the screens read them. */
interface Repository {
    /** One page of the rooms of a type (live, upcoming, completed). */
    fun loadPageById(page: Int, type: String): Flow<NetworkState<*>>

    /** One page of a room's participants. */
    fun loadPageRange(roomId: Int, page: Int): Flow<NetworkState<*>>

    /** The room itself, as the game-join screen follows it. */
    fun join(roomId: Int): Flow<NetworkState<*>>

    fun loadGame(roomId: Int): Flow<NetworkState<*>> = join(roomId)
}
