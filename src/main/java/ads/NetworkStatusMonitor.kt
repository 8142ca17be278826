package ads

import app.network.ConnectivityFlow
import app.network.ConnectivityObserver
import app.network.ConnectivityObserverImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reaktywne sledzenie dostepnosci sieci (kotlinx.coroutines.flow). Stan sieci
 * jest eksponowany jako [StateFlow].
 */
class NetworkStatusMonitor(
    val connectivityObserver: ConnectivityObserver
) {

    /**
     * Starts as true, so the network counts as available until the first callback says otherwise.
     */
    val connected = MutableStateFlow(true)
    val connectedFlow: StateFlow<Boolean> = connected.asStateFlow()

    /**
     * Sledzi zmiany dostepnosci sieci za pomoca kotlinx.coroutines.flow.
     */
    suspend fun collectConnectivity() {
        // The cast fails with ClassCastException if the observer is any other
        // ConnectivityObserver; distinctUntilChanged drops repeated equal states before
        // collecting.
        callbackFlow(ConnectivityFlow(connectivityObserver as ConnectivityObserverImpl, null))
            .distinctUntilChanged()
            .collect(AvailabilityCollector(this, null))
    }
}
