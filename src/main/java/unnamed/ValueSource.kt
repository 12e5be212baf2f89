package unnamed

/** A state object whose current state record can be read. */
interface ValueSource {
    /**
     * Untyped so that each state type can return its own record class.
     */
    fun currentState(): Any?
}
