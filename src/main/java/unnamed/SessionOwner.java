package unnamed;

/** The owner of a session step: it keeps the result the step awaited. */
public final class SessionOwner {
    /**
     * Written by SuspendOps.awaitResult once the awaited value arrives; null until then.
     */
    public Object result;
}
