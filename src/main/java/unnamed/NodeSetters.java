package unnamed;

/** The layout node's setters, as the screens hand them to NodeUpdater. */
public final class NodeSetters {
    // No factory: the stand-in's createNode makes the node's view itself.
    public static final NodeFactory factory = null;
    /**
     * These kinds must match the branches in NodeSetter.set: 0 is the policy, 1 the locals, 2 the
     * key hash and 3 the modifier.
     */
    public static final NodeSetter measurePolicy = new NodeSetter(0);
    public static final NodeSetter locals = new NodeSetter(1);
    public static final NodeSetter keyHash = new NodeSetter(2);
    public static final NodeSetter modifier = new NodeSetter(3);
    public static final NodeHook onAttach = new NodeHook();
}
