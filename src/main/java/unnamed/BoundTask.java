package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * A resolver bound to its arguments. Kind 13, the only one built, attaches a HandlerFuture's
 * completer and posts the future to its handler for the trigger time.
 */
public final class BoundTask {
    public final HandlerFuture future;
    public final Handler handler;

    // The future runs the callable itself, and kind 13 has no use for the flag.
    public BoundTask(int kind, HandlerFuture future, Handler handler, Callable callable, boolean flag) {
        this.future = future;
        this.handler = handler;
    }

    public final void attachCompleter(FutureCompleter completer) {
        // The completer is stored first, so the cancel check below can find it.
        future.pending.set(completer);
        // A cancel before the run takes the future off the handler, so the callable never runs.
        completer.whenComplete((value, failure) -> {
            // Removes the post only if pending still held a completer; a slot already cleared
            // leaves nothing to remove.
            if (completer.isCancelled() && future.pending.getAndSet(null) != null) {
                handler.removeCallbacks(future);
            }
        });
        // Posted after the listener is in place, so a cancel before the run is seen.
        handler.postDelayed(future, future.getDelay(TimeUnit.MILLISECONDS));
    }
}
