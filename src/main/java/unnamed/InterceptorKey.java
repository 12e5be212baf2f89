package unnamed;

import kotlin.coroutines.ContinuationInterceptor;

/** Key of a context's continuation interceptor, its dispatcher (kotlin's own). */
public final class InterceptorKey {
    /**
     * Looking up a context with this key gives its interceptor, or null when it has none.
     */
    public static final ContinuationInterceptor.Key INSTANCE = ContinuationInterceptor.Key;
}
