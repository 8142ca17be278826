package connectivity

import kotlinx.coroutines.flow.Flow
import network.Availability

/** Reports the default network's availability as it changes. */
interface ConnectivityObserver {
    fun observe(): Flow<Availability>
}
