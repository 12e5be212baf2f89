package unnamed

/** Walks and reads the node and layout trees; the alert dialog's theme values. */
object UiInternals {
    /** The alert dialog's shape and its colour tokens (see ThemeColors.fromToken). */
    val dialogShape = SelectorType.G
    /**
     * Icon and text share colour token 2; the title takes token 1 and the container token 0.
     */
    const val dialogContainerColor = 0
    const val dialogIconColor = 2
    const val dialogTitleColor = 1
    const val dialogTextColor = 2

    /** Pushes the first node of each child layout node of node's layout node, last child first, so the first pops first. */
    fun addChildrenTo(stack: ObjectVector, node: ModifierNode) {
        val children = requireLayoutNode(node).children
        // Reversed because pop takes from the end: for children A, B, C the stack ends C, B, A, so
        // A pops first.
        for (i in children.indices.reversed()) {
            stack.add(children[i].nodes.head)
        }
    }

    /** The last node of vector, removed; null when there is none. */
    fun pop(vector: ObjectVector?): ModifierNode? =
        if (vector == null || vector.size == 0) null else vector.removeAt(vector.size - 1) as ModifierNode

    fun requireLayoutNode(node: ModifierNode): LayoutNode = node.coordinator.layoutNode

    /**
     * Throws NullPointerException when the layout node has no owner.
     */
    fun requireOwner(node: ModifierNode): NodeOwner = requireLayoutNode(node).owner!!
}
