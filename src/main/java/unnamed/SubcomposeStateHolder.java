/*
 * Holds an attachable layout state and three callbacks bound to this holder with selectors 0, 1
 * and 2.
 */
package unnamed;

public final class SubcomposeStateHolder {
    public LayoutNodeState state;

    public final SubcomposeCallback measurePolicy = new SubcomposeCallback(this, 2);

    public final SubcomposeCallback disposeAction = new SubcomposeCallback(this, 0);

    public final SubcomposeCallback composeCallback = new SubcomposeCallback(this, 1);

    public final LayoutNodeState requireState() {
        LayoutNodeState current = this.state;
        if(current != null) {
            return current;
        }
        // Reached only while state is null, so callers need a state attached before calling
        // requireState.
        StateErrors.throwIllegalState("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
