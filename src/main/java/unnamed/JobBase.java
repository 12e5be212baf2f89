package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.selects.SelectClause1Impl;

/** A job completed by its owner rather than by a body: kotlinx's own JobSupport. */
public class JobBase extends JobSupport {
    public JobBase(boolean active) {
        // With active false the job stays new until it is started.
        super(active);
    }

    public final void initParent(Job parent) {
        // Links this job to parent, so cancelling the parent cancels it. Call this once, before
        // the job is used.
        initParentJob(parent);
    }

    /** Completes the job with a value, or with an error given as a FailedState; false once complete. */
    public final boolean tryComplete(Object state) {
        // Returns false when the job is already completing or complete; the first call decides the
        // result.
        return makeCompleting$kotlinx_coroutines_core(state);
    }

    public final boolean complete(Object value) {
        return tryComplete(value);
    }

    /** Suspends until the job completes, then gives its value or throws its error. */
    public final Object awaitResult(Continuation<Object> continuation) {
        // Returns the suspended marker while it waits. A cancelled waiter gets a
        // CancellationException.
        return awaitInternal(continuation);
    }

    /** kotlinx's own await clause of this job, whose functions the select clause hands on to. */
    public final SelectClause1Impl<?> awaitClause() {
        return (SelectClause1Impl<?>) getOnAwaitInternal();
    }

    public final DisposableHandle invokeOnCompletionWith(boolean invokeImmediately, CompletionCallback handler) {
        // With invokeImmediately true, the handler runs at once if the job is already complete.
        return invokeOnCompletionInternal$kotlinx_coroutines_core(invokeImmediately, handler);
    }

    // With no body to finish it, a cancelled job completes at once.
    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }
}
