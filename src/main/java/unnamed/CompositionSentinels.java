package unnamed;

/** Composers.EMPTY under the name some screens use. */
public final class CompositionSentinels {
    /**
     * The same instance as Composers.EMPTY, so identity checks against either agree.
     */
    public static final EmptyMarker EMPTY = Composers.EMPTY;
}
