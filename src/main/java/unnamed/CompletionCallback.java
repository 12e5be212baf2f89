package unnamed;

import kotlinx.coroutines.JobNode;

/** A handler run once when a job completes: kotlinx's own job node. */
public abstract class CompletionCallback extends JobNode {
    @Override
    public boolean getOnCancelling() {
        // Runs only on final completion, never while the job is still cancelling.
        return false;
    }

    public final boolean isCancellingHandler() {
        return getOnCancelling();
    }
}
