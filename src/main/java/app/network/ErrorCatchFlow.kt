/*
 * Emits a fixed generic error state for any throwable, then prints its stack trace.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<NetworkState<T>>.ErrorCatchFlow(e: Throwable) {
    emit(NetworkState.ErrorMessage("An unexpected error occurred..."))
    e.printStackTrace()
}
