/*
 * Turns the platform's default-network callbacks into a cold Flow of Availability values. Each
 * collector registers its own callback, each callback event sends one value, and the callback is
 * unregistered when that collector stops.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import network.Availability

class ConnectivityObserverImpl(context: Context) : ConnectivityObserver {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun observe(): Flow<Availability> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend never suspends the platform's callback thread. If the channel cannot
                // take the value, the value is dropped.
                trySend(Availability.AVAILABLE)
            }

            // The time to live is ignored; only the LOSING state is sent.
            override fun onLosing(network: Network, maxMsToLive: Int) {
                trySend(Availability.LOSING)
            }

            override fun onLost(network: Network) {
                trySend(Availability.LOST)
            }

            override fun onUnavailable() {
                trySend(Availability.UNAVAILABLE)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // This keeps the flow open until collection is cancelled. Without it, callbackFlow throws
        // as soon as the block returns.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
