package unnamed;

/** The future a resolver's completer settles; cancelling it cancels the completer. */
public final class CompleterFuture {
    public final FutureCompleter delegate;

    public CompleterFuture(FutureCompleter delegate) {
        this.delegate = delegate;
    }

    /**
     * Both calls only forward; the completer holds the cancelled state.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return delegate.isCancelled();
    }
}
