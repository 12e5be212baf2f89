package unnamed;

/** Sets properties of the composer's open node. */
public final class NodeUpdater {
    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        // This always targets the open node, so call it between createNode and endGroup.
        setter.set(composer.node(), value);
    }

    public static void apply(UiComposer composer, NodeHook hook) {
        // Nothing to run: see NodeHook.
    }
}
