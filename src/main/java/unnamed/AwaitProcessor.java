package unnamed;

/** Turns a completed job's state into the select's result (kotlinx's own onAwait processing). */
public final class AwaitProcessor implements Func3 {
    public static final AwaitProcessor INSTANCE = new AwaitProcessor();

    @Override
    public Object invoke(Object job, Object ignored, Object result) {
        // Delegates to the job's own onAwait clause, so results and failures unwrap as kotlinx
        // unwraps them.
        return ((JobBase) job).awaitClause().getProcessResFunc().invoke(job, ignored, result);
    }
}
