package app.domain

import app.network.NetworkState
import kotlinx.coroutines.flow.Flow

/** The server settings, as the splash reads them. */
interface SessionRepository {
    fun observeHome(): Flow<NetworkState<*>>

    /** The server settings, as the register screen reads them after signing up. */
    fun observeConfig(): Flow<NetworkState<*>> = observeHome()

    /** The server settings, as the wallet reads them after the account. */
    fun authFlow(): Flow<NetworkState<*>> = observeHome()

    fun fetchSettings(): Flow<NetworkState<*>> = observeHome()

    fun flow(): Flow<NetworkState<*>> = observeHome()

    fun observe(): Flow<NetworkState<*>> = observeHome()
}
