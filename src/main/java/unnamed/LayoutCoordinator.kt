package unnamed

/** Places a layout node: its offset in the parent coordinator, its size in pixels and its chain's tail. */
class LayoutCoordinator(
    val layoutNode: LayoutNode,
    val tailNode: ModifierNode,
    val parent: LayoutCoordinator?,
    val x: Float,
    val y: Float,
    val width: Int,
    val height: Int
) {
    fun isAttached() = tailNode.isAttached

    /** A position here (x float bits high, y low) in the root's coordinates, packed the same way. */
    fun localToRoot(position: Long): Long {
        // Position (5, 5) under offsets (10, 0) and (0, 20) gives (15, 25).
        var x = Float.fromBits((position shr 32).toInt())
        var y = Float.fromBits(position.toInt())
        var at: LayoutCoordinator? = this
        // Adds every offset up to the root, this coordinator's own included.
        while (at != null) {
            x += at.x
            y += at.y
            at = at.parent
        }
        // The mask keeps y's sign bit from filling the high half.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
