package unnamed

/** A composition whose slot table holds the observer entries it remembers. */
class TrackedComposition {
    @JvmField val slotTable = SlotTable()

    /** Drops entry from the slot table. */
    fun forget(entry: ObserverEntry, instance: Any?) {
        slotTable.observers.remove(entry)
    }
}
