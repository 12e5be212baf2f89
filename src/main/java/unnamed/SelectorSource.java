package unnamed;

/** Fixed selectors: DEFAULT, the fully rounded shape. */
public final class SelectorSource {
    /**
     * A single token on all four corners, built once when the class loads.
     */
    public static final Selector DEFAULT = ScaleSelector.all(new ShapeToken(50.0f, true));
}
