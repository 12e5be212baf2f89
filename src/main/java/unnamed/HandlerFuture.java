/*
 * Wraps a Callable as a one-shot scheduled future. Its completion state lives in a separate future
 * that is built from a BoundTask bound to an Android Handler. cancel, isCancelled, isDone and both
 * get calls delegate to that task. run executes the callable only when a completer is waiting in
 * pending. Ordering compares remaining delay, and the future never repeats.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerFuture implements RunnableScheduledFuture {
    public final Callable callable;
    public final CompleterFuture task;
    public final long triggerTime;
    /**
     * Holds the completer that run fills. It starts null, and run clears it before calling the
     * callable.
     */
    public final AtomicReference<FutureCompleter> pending = new AtomicReference<>(null);
    public HandlerFuture(Handler handler, long triggerTime, Callable callable) {
        this.triggerTime = triggerTime;
        this.callable = callable;
        this.task = Helpers.futureFrom(new BoundTask(13, this, handler, callable, false));
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.task.cancel(mayInterruptIfRunning);
    }

    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Compares remaining milliseconds, so the future due sooner sorts first. For example, 200
        // ms left sorts before 500 ms left.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    public final Object get() {
        return this.task.delegate.get();
    }

    public final long getDelay(TimeUnit timeUnit) {
        // The delay goes negative once triggerTime has passed. A triggerTime 1500 ms ahead gives 1
        // when asked in SECONDS, because convert truncates.
        return timeUnit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public final boolean isCancelled() {
        return this.task.isCancelled();
    }

    public final boolean isDone() {
        return this.task.delegate.isDone();
    }

    public final boolean isPeriodic() {
        return false;
    }

    public final void run() {
        // getAndSet takes the completer atomically. A repeated or concurrent run therefore finds
        // null and does nothing, so the callable runs at most once per stored completer.
        FutureCompleter completer = this.pending.getAndSet(null);
        if (completer != null) {
            try {
                Object result = this.callable.call();
                completer.set(result);
            } catch (Exception e) {
                // Any checked or runtime exception from the callable fails the completer instead
                // of escaping run.
                completer.setException(e);
            }
        }
    }

    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.task.delegate.get(timeout, timeUnit);
    }
}
