package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

/** The state of a job that completed with an error (kotlinx's own). */
public final class FailedState extends CompletedExceptionally {
    public final Throwable error;

    public FailedState(Throwable error, boolean handled) {
        // handled marks the error as already reported to a handler.
        super(error, handled);
        this.error = error;
    }
}
