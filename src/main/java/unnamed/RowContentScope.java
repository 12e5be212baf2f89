package unnamed;

/** The scope a row's content runs in; it carries nothing the stand-in uses. */
public final class RowContentScope {
    /**
     * One instance is enough, as the class holds no state.
     */
    public static final RowContentScope INSTANCE = new RowContentScope();
}
