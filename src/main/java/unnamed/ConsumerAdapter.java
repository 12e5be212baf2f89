/*
 * Forwards each consumed value to a dispatcher according to mode. Mode 0 submits a request, mode 1
 * submits it and records it as the owner's pending request, and any other mode passes the value on
 * as a session state.
 */
package unnamed;

public final class ConsumerAdapter implements ValueConsumer {
    public final int mode;
    public final RequestDispatcher target;

    public ConsumerAdapter(RequestDispatcher target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                target.submit((PendingRequest) value);
                break;
            case 1:
                PendingRequest request = (PendingRequest) value;
                target.submit(request);
                RequestOwner owner = (RequestOwner) target.owner;
                // The check runs after submit but before assignment, so an existing pending
                // request fails it instead of being replaced.
                Checks.checkState("Pending request should be null", owner.pendingRequest == null);
                owner.pendingRequest = request;
                break;
            default:
                target.handleState((SessionState) value);
        }
    }
}
