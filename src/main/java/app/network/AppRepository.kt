package app.network

import app.network.state.LocalPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import session.LocalSession

/**
 * Runs the repositories' server calls off the main thread and maps each to [NetworkState].
 */
class AppRepository(val tokenStore: LocalPreference, val sessionState: LocalSession) {
    fun <T> execute(call: suspend () -> T): Flow<NetworkState<T>> =
        flow { ErrorMappingFlow(call, this@AppRepository) }.flowOn(Dispatchers.IO)

    fun <T> call(call: suspend () -> T) = execute(call)
}
