package unnamed

/** A text field's state: its text delegate, and whether its input session has been released. */
class FieldState(@JvmField val delegate: TextDelegate) {
    /**
     * Volatile, so a release on one thread is seen by the others.
     */
    @JvmField @Volatile var released = false
}
