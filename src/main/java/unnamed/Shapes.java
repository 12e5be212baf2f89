package unnamed;

/** The shapes the screens name. */
public final class Shapes {
    /**
     * Shared empty selector; every caller gets this same instance.
     */
    public static final Selector rectangle = Selectors.EMPTY;
}
