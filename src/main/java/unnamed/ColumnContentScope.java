package unnamed;

/** The scope a column's content runs in; it carries nothing the stand-in uses. */
public final class ColumnContentScope {
    /**
     * One shared instance; it holds no state.
     */
    public static final ColumnContentScope INSTANCE = new ColumnContentScope();
}
