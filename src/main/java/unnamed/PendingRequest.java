package unnamed;

/** A request submitted to a dispatcher and awaited by its owner. */
public final class PendingRequest {
}
