package unnamed

/** A collection run's pairing code, once stage 1 gives it. */
class ValueSlot {
    /**
     * Null until stage 1 gives the code; readers must handle null.
     */
    var value: String? = null
}
