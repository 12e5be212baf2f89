package unnamed;

/** A state a session passes through. */
public final class SessionState {
}
