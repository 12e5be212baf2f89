package unnamed;

/** Makes a node for a modifier element and updates a node made earlier in place. */
public abstract class NodeFactory {
    public abstract ModifierNode create();

    /**
     * The node passed in was made earlier by create.
     */
    public abstract void update(ModifierNode node);
}
