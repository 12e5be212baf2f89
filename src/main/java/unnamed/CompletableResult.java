/*
 * A job whose result callers can await and which can be failed from outside with
 * completeExceptionally. It is constructed with initParent(null).
 */
package unnamed;

public final class CompletableResult extends JobBase implements Awaitable {
    public CompletableResult() {
        super(true);
        initParent(null);
    }

    @Override
    public final Object await(ResumeHandle handle) {
        return awaitResult(handle);
    }

    public final boolean completeExceptionally(Throwable th) {
        // Wraps the throwable in a FailedState and returns whatever tryComplete reports.
        return tryComplete(new FailedState(th, false));
    }

    @Override
    public final ClauseEntry createNode() {
        AwaitRegistrar registrar = AwaitRegistrar.INSTANCE;
        ArityChecks.check(3, registrar);
        AwaitProcessor processor = AwaitProcessor.INSTANCE;
        ArityChecks.check(3, processor);
        // Both shared singletons are checked against arity 3 before they are bound with this job
        // into the clause entry.
        return new ClauseEntry(this, registrar, processor, null, 15);
    }
}
