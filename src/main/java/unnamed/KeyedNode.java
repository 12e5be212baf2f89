package unnamed;

/** A node keyed by an interaction source, with its mode and an optional change callback. */
public final class KeyedNode extends ModifierNode {
    public InteractionKey key;
    public final int mode;
    public final Func1 onChange;

    public KeyedNode(InteractionKey key, int mode, Func1 onChange) {
        this.key = key;
        this.mode = mode;
        this.onChange = onChange;
    }

    /**
     * Only swaps the key; mode and onChange stay as built, and onChange is not called.
     */
    public void updateKey(InteractionKey key) {
        this.key = key;
    }
}
