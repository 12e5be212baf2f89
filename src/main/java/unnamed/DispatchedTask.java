package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * A scoped coroutine dispatched to another dispatcher. state is 0 while undecided, 1 once the
 * caller suspended, 2 once the block finished first; the loser of that race resumes the caller.
 */
public final class DispatchedTask extends ScopeTask {
    public static final long STATE_OFFSET;
    private volatile int state;

    static {
        try {
            // The field offset lets afterResume race on state with compare-and-swap and no lock.
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(DispatchedTask.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public DispatchedTask(Continuation frame, CoroutineContext context) {
        super(frame, context);
    }

    public Object currentState() {
        return getState$kotlinx_coroutines_core();
    }

    @Override
    protected void afterCompletion(Object state) {
        // Completion takes the same path as a resume.
        afterResume(state);
    }

    @Override
    protected void afterResume(Object state) {
        // State 0 to 2 means the block finished before the caller suspended, so the caller takes
        // the result directly.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 2)) {
            return;
        }
        // The caller already suspended (state 1), so resume it through its interceptor, with a
        // failure recovered for its stack.
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(uCont), CompletionStateKt.recoverResult(state, uCont));
    }
}
