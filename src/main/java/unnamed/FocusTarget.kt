package unnamed

/** A focusable node (kind bit 0x400) with its focus state. */
class FocusTarget(@JvmField var state: FocusState) : ModifierNode() {
    init {
        kindSet = 0x400
    }

    fun focusState(): FocusState = state

    /** This node's bounds in root's coordinates. */
    fun boundsIn(root: LayoutCoordinator): Bounds {
        // Throws NullPointerException when no coordinator is set.
        val own = coordinator!!
        val at = own.localToRoot(0L)
        val origin = root.localToRoot(0L)
        // Positions pack x in the high 32 bits and y in the low. A node at (30, 40) under a root
        // at (10, 10) gives left 20 and top 30.
        val left = Float.fromBits((at shr 32).toInt()) - Float.fromBits((origin shr 32).toInt())
        val top = Float.fromBits(at.toInt()) - Float.fromBits(origin.toInt())
        return Bounds(left, top, left + own.width, top + own.height)
    }
}
