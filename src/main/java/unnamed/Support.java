package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/** Resumes an intercepted continuation through its dispatcher, cancellably. */
public final class Support {
    public static void resumeCancellable(Continuation continuation, Object value) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(continuation, value);
        } catch (Throwable e) {
            if (e instanceof kotlinx.coroutines.DispatchException) {
                throw new DispatchException(e.getCause());
            }
            throw e;
        }
    }
}
