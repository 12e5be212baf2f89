package unnamed;

/** A node of a modifier chain: the next node, its own and its chain's kind bits, attachment and coordinator. */
public class ModifierNode implements DelegatableNode {
    /** The node that owns this one; itself unless it is another node's delegate. */
    public ModifierNode node = this;
    /**
     * child is the next node in the chain.
     */
    public ModifierNode child;
    /**
     * These are this node's own kind bits, which aggregateChildKindSet must also include.
     */
    public int kindSet;
    /** The kind bits of this node and every node after it in the chain. */
    public int aggregateChildKindSet;
    public boolean isAttached;
    public LayoutCoordinator coordinator;
}
