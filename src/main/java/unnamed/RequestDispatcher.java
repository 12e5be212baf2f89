/*
 * Keeps an owner, a queue of submitted requests and the newest session state, since handleState
 * overwrites the last one.
 */
package unnamed;

import java.util.ArrayDeque;

/** Queues submitted requests and applies session states for its owner. */
public final class RequestDispatcher {
    public final Object owner;
    public final ArrayDeque<PendingRequest> queue;
    public SessionState state;

    public RequestDispatcher(Object owner) {
        this.owner = owner;
        this.queue = new ArrayDeque<>();
    }

    public void submit(PendingRequest request) {
        // Appends at the tail; ArrayDeque throws NullPointerException on null.
        this.queue.add(request);
    }

    public void handleState(SessionState state) {
        this.state = state;
    }
}
