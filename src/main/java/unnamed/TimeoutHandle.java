package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobKt;

/** A timer for one wait: once armed, it cancels the waiting coroutine if it fires before disarm. */
public final class TimeoutHandle {
    private DisposableHandle armed;

    public void arm(long millis, CoroutineContext context) {
        // When it fires, the job in context is cancelled, and the waiting coroutine sees a
        // CancellationException naming the wait's length.
        armed = DelayKt.getDelay(context).invokeOnTimeout(millis,
                () -> JobKt.cancel(context, new CancellationException("Timed out waiting for " + millis + " ms")), context);
    }

    public void disarm() {
        // Call this only after arm; armed is null until then.
        armed.dispose();
    }
}
