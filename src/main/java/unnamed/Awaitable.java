package unnamed;

/** A job whose result can be awaited, directly or as a select clause. */
public interface Awaitable {
    /** Suspends until the result is there, then gives it or throws its error. */
    Object await(ResumeHandle handle);

    ClauseEntry createNode();
}
