package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A scoped coroutine for a context change that keeps the dispatcher, so it runs in place. */
public final class UndispatchedTask extends ScopeTask {
    /**
     * Adds nothing to ScopeTask; the type alone marks the undispatched case.
     */
    public UndispatchedTask(Continuation frame, CoroutineContext context) {
        super(frame, context);
    }
}
