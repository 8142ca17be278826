package ads

import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import network.Availability

/**
 * Reactive tracking of the network's availability (kotlinx.coroutines.flow). The network's
 * state is exposed as a [StateFlow].
 */
class NetworkStatusMonitor(
    val connectivityObserver: ConnectivityObserver
) {

    /**
     * Starts as true, so the network counts as available until the first callback says otherwise.
     */
    val connected = MutableStateFlow(true)
    val connectedFlow: StateFlow<Boolean> = connected.asStateFlow()

    /** The screens read the connection state under these names. */
    val isConnected get() = connectedFlow
    val isOnline get() = connectedFlow
    val isOnlineFlow get() = connectedFlow
    val groupsLoading get() = connectedFlow
    val isLoading get() = connectedFlow

    /**
     * Sledzi zmiany dostepnosci sieci za pomoca kotlinx.coroutines.flow.
     */
    suspend fun collectConnectivity() {
        // distinctUntilChanged drops repeated equal states before collecting; connected becomes
        // true only for AVAILABLE, false for any other state.
        connectivityObserver.observe()
            .distinctUntilChanged()
            .collect { connected.value = it == Availability.AVAILABLE }
    }
}
