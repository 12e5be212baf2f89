/*
 * Factory that creates KeyedNode instances for one key and pushes that key into existing nodes on
 * update; equality and hash use only the key, and a null key hashes to 0.
 */
package unnamed;

final class ElementNodeFactory extends NodeFactory {
    public final InteractionKey key;

    public ElementNodeFactory(InteractionKey key) {
        this.key = key;
    }

    @Override
    public final ModifierNode create() {
        return new KeyedNode(key, 1, null);
    }

    /**
     * update casts its argument, so it expects a node built by create.
     */
    @Override
    public final void update(ModifierNode node) {
        ((KeyedNode) node).updateKey(key);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementNodeFactory)) {
            return false;
        }
        return ResultHelper.areEqual(key, ((ElementNodeFactory) other).key);
    }

    @Override
    public final int hashCode() {
        if (key != null) {
            return key.hashCode();
        }
        return 0;
    }
}
