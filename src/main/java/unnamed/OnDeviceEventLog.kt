package unnamed

import kotlinx.coroutines.sync.Mutex

/** The lock over a collection run's events: kotlinx's Mutex, whose release names its owner. */
class OnDeviceEventLog : Mutex by Mutex() {
    suspend fun acquire() = lock()

    fun release(owner: Any?) = unlock(owner)
}
