package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** A launched coroutine that runs its block only when started. */
public final class LazyStandaloneTask extends StandaloneTask {
    public LazyStandaloneTask(CoroutineContext context, Function2 block) {
        super(context, block);
    }
}
