package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** A coroutine with a result to await that runs its block only when started. */
public final class LazyDeferredTask extends DeferredTask {
    public LazyDeferredTask(CoroutineContext context, Function2 block) {
        super(context, block);
    }
}
