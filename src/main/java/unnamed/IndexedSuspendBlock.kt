package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * A callback flow's body, by kind. Kind 22, the only one built: watch the network a
 * ConstraintSpec (first) needs through a NetworkConstraintTracker's (second) connectivity manager.
 */
class IndexedSuspendBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    continuation: Continuation<*>?,
    kind: Int
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val spec = first as ConstraintSpec
        val manager = (second as NetworkConstraintTracker).connectivityManager
        // Sends true for each network that becomes available and false for each one lost, so
        // several networks can send in turn.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend never suspends; a value the channel cannot take is dropped.
                scope.trySend(true)
            }

            override fun onLost(network: Network) {
                scope.trySend(false)
            }
        }
        // A spec with only a network type gets the builder's default request, an internet one.
        manager.registerNetworkCallback(spec.requiredNetworkRequest() ?: NetworkRequest.Builder().build(), callback)
        // callbackFlow needs awaitClose, which suspends until the channel closes and then
        // unregisters the callback.
        scope.awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}
