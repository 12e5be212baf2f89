package unnamed

import kotlinx.coroutines.sync.Mutex

/** A collection run's logged events, with the lock over them: kotlinx's Mutex, whose release names its owner. */
class OnDeviceEventLog : Mutex by Mutex() {
    val entries = ArrayList<Any>()

    suspend fun acquire() = lock()

    /**
     * unlock throws IllegalStateException if owner is not the one that locked the mutex.
     */
    fun release(owner: Any?) = unlock(owner)
}
