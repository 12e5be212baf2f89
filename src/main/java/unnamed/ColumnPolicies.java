package unnamed;

/** Makes column measure policies; a column's children are packed at the top. */
public final class ColumnPolicies {
    public static ColumnPolicy create(SpacedArrangement arrangement, UiComposer composer, int changed) {
        // Each call returns a new ColumnPolicy, not a shared one.
        return new ColumnPolicy();
    }
}
