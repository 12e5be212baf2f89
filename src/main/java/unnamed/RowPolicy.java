package unnamed;

/** A row's measure policy: the node is a horizontal LinearLayout with this gravity. */
public final class RowPolicy {
    public final int gravity;

    public RowPolicy(int gravity) {
        this.gravity = gravity;
    }
}
