package unnamed

/** A scaffold's default slots, which show nothing. */
object DefaultSlots {
    /**
     * All three slots share this one instance, which draws nothing.
     */
    val emptyTopBar = Action2 { _, _ -> Unit }
    val emptyBottomBar = emptyTopBar
    val emptyFloatingButton = emptyTopBar
}
