/*
 * Adds an apply observer to the snapshot globals under their lock and keeps, per channel, the set
 * of states it read. changed signals each channel whose set shares any applied state. dispose
 * hands off to the handle made for that observer.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Signals each registered channel when a state it read is written, through an apply observer (kind 11). */
class ObserverManager {
    private val reads = ConcurrentHashMap<ChannelRef, Set<Any>>()
    private val handle: DisposeHandle

    init {
        val observer = ApplyObserver(11, this)
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = ListOps.plus(SnapshotGlobals.applyObservers, observer)
        }
        handle = DisposeHandle(13, observer)
    }

    fun register(channel: ChannelRef, read: Set<Any>) {
        reads[channel] = read
    }

    fun unregister(channel: ChannelRef) {
        reads.remove(channel)
    }

    fun changed(states: Set<*>) {
        for ((channel, read) in reads) {
            // trySend never suspends, so changed does not block, and a failed send is dropped.
            if (states.any { it in read }) channel.channel.trySend(Unit)
        }
    }

    fun dispose() = handle.dispose()
}
