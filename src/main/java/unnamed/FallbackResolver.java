package unnamed;

/** The resolver used when the primary one is not; resolves as PrimaryResolver does. */
public final class FallbackResolver extends PrimaryResolver {
    /**
     * Adds nothing, so it resolves exactly as PrimaryResolver does for the same spec.
     */
    public FallbackResolver(Spec spec) {
        super(spec);
    }
}
