package unnamed;

/** A state value that no branch handles. */
public final class StateChecks {
    /**
     * Called where no branch matches; Errors.unreachable decides how it fails.
     */
    public static void unexpected() {
        Errors.unreachable();
    }
}
