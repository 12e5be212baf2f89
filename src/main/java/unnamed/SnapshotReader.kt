package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Reads a snapshot block (kind 26) while recording the states it reads, for [manager] to watch. */
class SnapshotReader(kind: Int, nested: Boolean) {
    @JvmField var manager: ObserverManager? = null

    /** The block's value; each state it read now signals channel when written. */
    fun read(channel: ChannelRef, block: SnapshotBlock): Any? {
        // A concurrent set, so manager can read it while the block is still adding to it.
        val read = ConcurrentHashMap.newKeySet<Any>()
        // Registered before the block runs, so the set fills in as the reads happen.
        manager?.register(channel, read)
        val outer = reads.get()
        reads.set(read)
        try {
            return block.invoke()
        } finally {
            // The enclosing read's set is restored, so nested reads do not lose its record.
            reads.set(outer)
        }
    }

    companion object {
        private val reads = ThreadLocal<MutableSet<Any>?>()

        /** Called by a state when it is read. */
        @JvmStatic
        fun recordRead(state: Any) {
            // A read made outside any read() call is not recorded.
            reads.get()?.add(state)
        }
    }
}
