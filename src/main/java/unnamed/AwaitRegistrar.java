package unnamed;

import kotlinx.coroutines.selects.SelectInstance;

/** Registers a select on a job's completion (kotlinx's own onAwait registration). */
public final class AwaitRegistrar implements Func3 {
    public static final AwaitRegistrar INSTANCE = new AwaitRegistrar();

    @Override
    public Object invoke(Object job, Object select, Object ignored) {
        // The select must be a SelectInstance; any other object fails the cast.
        return ((JobBase) job).awaitClause().getRegFunc().invoke(job, (SelectInstance<?>) select, ignored);
    }
}
