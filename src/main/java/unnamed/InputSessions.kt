package unnamed

/** Ends a text field's part in input sessions. */
object InputSessions {
    @JvmStatic
    fun release(state: FieldState) {
        // Once set, nothing here sets it back to false.
        state.released = true
    }
}
