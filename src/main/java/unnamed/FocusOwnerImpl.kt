package unnamed

/** Keeps which focus target of a layout tree is active. */
class FocusOwnerImpl {
    /**
     * Null until something sets a target; activeFocusTarget returns it unchanged.
     */
    var active: FocusTarget? = null

    fun activeFocusTarget() = active
}
