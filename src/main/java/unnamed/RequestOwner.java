package unnamed;

/** Owner of a dispatcher, holding the one request it is waiting on. */
public final class RequestOwner {
    /**
     * Null until set, and it holds one request, so a new one replaces the old.
     */
    public PendingRequest pendingRequest;
}
