package unnamed

/** A source the view-model keeps one observable [state] of (its pairing, its latest location). */
class StateSource(initial: Any?) {
    /**
     * One state per source, created with initial and kept for the source's life.
     */
    @JvmField val state = WritableState(initial)
}
