package unnamed

/** A node of the layout tree: its modifier chain, its child nodes, its owner once attached, and whether it is placed. */
class LayoutNode(val nodes: NodeChain) {
    val children = ArrayList<LayoutNode>()
    var owner: NodeOwner? = null
    var placed = false

    fun isPlaced() = placed

    /**
     * A node is attached exactly while it has an owner; placed is tracked separately.
     */
    fun isAttached() = owner != null
}
