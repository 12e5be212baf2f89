package unnamed;

/** Option values shared by the use cases. */
public final class OptionValues {
    /**
     * This is a literal value, distinct from an option that is missing.
     */
    public static final String NONE = "none";
}
