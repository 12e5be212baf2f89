package unnamed;

/** Markers a delivery is tagged with. */
public final class ResultMarkers {
    /**
     * Compared by identity, so no other object equals this one.
     */
    public static final Object DEFAULT_MARKER = new Object();
}
