package unnamed;

/** The composer's constants. */
public final class Composers {
    /**
     * One shared instance; CompositionSentinels.EMPTY is this same object.
     */
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
