package unnamed;

/** Composers.EMPTY under the name some screens use. */
public final class Remembered {
    /**
     * It is the same object, so identity checks against either name agree.
     */
    public static final EmptyMarker EMPTY = Composers.EMPTY;
}
