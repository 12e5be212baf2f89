package unnamed;

/** The animation scale flows by Context; the map is also their lock. */
public final class ScaleFlowCache {
    /**
     * Synchronize on this map before reading it or adding a flow.
     */
    public static final ObjectMap flowsByContext = new ObjectMap();
}
