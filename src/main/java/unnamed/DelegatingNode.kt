package unnamed

/** A node that hands its work to a chain of delegate nodes, starting at delegate. */
open class DelegatingNode : ModifierNode() {
    /**
     * Null while the chain has no delegate.
     */
    @JvmField var delegate: ModifierNode? = null
}
