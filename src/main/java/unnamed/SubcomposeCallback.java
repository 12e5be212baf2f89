package unnamed;

/** A callback bound to a SubcomposeStateHolder, by kind: 0 dispose, 1 compose, 2 measure policy. */
public final class SubcomposeCallback {
    public final SubcomposeStateHolder holder;
    public final int kind;

    /**
     * kind picks the role, 0 to 2 as the class doc lists.
     */
    public SubcomposeCallback(SubcomposeStateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
