package unnamed;

/** Inspector information of a modifier element; none is the empty one. */
public final class InspectorDefaults {
    /**
     * One shared instance that carries no information.
     */
    public static final InspectorDefaults none = new InspectorDefaults();
}
