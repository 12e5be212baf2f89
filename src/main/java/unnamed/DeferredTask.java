/*
 * A coroutine job that is also a kotlinx Deferred: await, getCompleted and onAwait each hand their
 * work to the job's inherited internal result methods.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;

/** A coroutine with a result to await; its failure is kept for await, not reported. */
public class DeferredTask extends StandaloneTask implements Deferred<Object> {
    public DeferredTask(CoroutineContext context, boolean active) {
        super(context, active);
    }

    public DeferredTask(CoroutineContext context, Function2 block) {
        super(context, block);
    }

    /**
     * Returning false sends the failure to no exception handler, so it stays in the job's final
     * state.
     */
    @Override
    protected final boolean handleJobException(Throwable exception) {
        return false;
    }

    /**
     * Suspends until the job completes, then returns its value or throws its failure.
     */
    @Override
    public final Object await(Continuation<? super Object> continuation) {
        return awaitInternal((Continuation<Object>) continuation);
    }

    @Override
    public final Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    public final SelectClause1<Object> getOnAwait() {
        return (SelectClause1<Object>) getOnAwaitInternal();
    }
}
