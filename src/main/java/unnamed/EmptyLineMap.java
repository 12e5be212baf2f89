package unnamed;

/** No alignment lines. */
public final class EmptyLineMap {
    /**
     * This shared instance holds no state, so one serves every use.
     */
    public static final EmptyLineMap INSTANCE = new EmptyLineMap();
}
