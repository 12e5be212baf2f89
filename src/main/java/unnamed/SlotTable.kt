package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** A composition's remembered slots: here, the observer entries. */
class SlotTable {
    /**
     * Copy-on-write, so entries can be added while others iterate the list.
     */
    @JvmField val observers = CopyOnWriteArrayList<Any?>()
}
