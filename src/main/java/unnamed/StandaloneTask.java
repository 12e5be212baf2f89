package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.intrinsics.CancellableKt;

/** A launched coroutine whose failure goes to the context's exception handler. */
public class StandaloneTask extends AbstractCoroutine<Object> {
    // Set for a lazy task: its block, waiting for the first start.
    private final Continuation<kotlin.Unit> lazyBlock;

    public StandaloneTask(CoroutineContext context, boolean active) {
        // active false leaves the job new until it is started.
        super(context, true, active);
        this.lazyBlock = null;
    }

    /** A lazy task, which runs its block only when started. */
    public StandaloneTask(CoroutineContext context, Function2 block) {
        super(context, true, false);
        // The block is created but not run; onStart runs it on the first start.
        this.lazyBlock = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    public final void start(StartMode mode, Object receiver, Function2 block) {
        // Only modes with a coroutine start apply here; DEFERRED and IMMEDIATE carry null.
        start(mode.getStart(), receiver, block);
    }

    @Override
    protected void onStart() {
        if (lazyBlock != null) {
            // Started cancellably, so a cancel that lands before the dispatch skips the block.
            CancellableKt.startCoroutineCancellable(lazyBlock, this);
        }
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        // Returning true tells the job that the failure was handled here.
        return true;
    }
}
