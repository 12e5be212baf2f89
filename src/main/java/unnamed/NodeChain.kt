package unnamed

/** A layout node's modifier chain: its first node and its outermost coordinator. */
class NodeChain(val head: ModifierNode) {
    /**
     * outer is set after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var outer: LayoutCoordinator
}
