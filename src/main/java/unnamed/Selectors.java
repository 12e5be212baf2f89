package unnamed;

/** Fixed selectors: EMPTY, the rectangle. */
public final class Selectors {
    /**
     * Needs DefaultTextStyles.shapeDefault to be set before this class initialises.
     */
    public static final Selector EMPTY = ScaleSelector.all(DefaultTextStyles.shapeDefault);
}
