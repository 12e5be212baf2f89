package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** A scoped coroutine that resumes the caller's frame when its block completes (kotlinx's own). */
public class ScopeTask extends ScopeCoroutine<Object> {
    public ScopeTask(Continuation frame, CoroutineContext context) {
        // kotlinx's ScopeCoroutine takes the context first and the frame second.
        super(context, frame);
    }
}
