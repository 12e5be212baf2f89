package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/** Installs a context's thread-local elements on the current thread, and restores them. */
public final class RuntimeSupport {
    public static Object enterContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void exitContext(CoroutineContext context, Object saved) {
        ThreadContextKt.restoreThreadContext(context, saved);
    }
}
