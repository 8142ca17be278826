package app.domain

import app.network.NetworkState
import kotlinx.coroutines.flow.Flow

/** The signed-in account, as the splash reads it. */
interface AccountStore {
    fun observeProfile(): Flow<NetworkState<*>>
}
