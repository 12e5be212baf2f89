/*
 * Lets code outside settle a CompletableFuture through set and setException; both get forms report
 * a failure as an unchecked CompletionException rather than an ExecutionException.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Settles the future it is: set gives the value, setException the failure, which get reports unchecked. */
public final class FutureCompleter extends CompletableFuture<Object> {
    public final void set(Object value) {
        complete(value);
    }

    public final void setException(Throwable failure) {
        completeExceptionally(failure);
    }

    @Override
    public final Object get() {
        // join blocks with no timeout and wraps a failure in CompletionException.
        return join();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        try {
            return super.get(timeout, unit);
        } catch (ExecutionException e) {
            // Rewraps the cause to match the untimed get; a timeout still throws TimeoutException.
            throw new CompletionException(e.getCause());
        }
    }
}
