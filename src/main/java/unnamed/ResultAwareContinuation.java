/*
 * Holds the suspension state for AwaitUtilsKt.awaitInternal: the timeout handle, the collector
 * state, the source and the timeout, plus the resumed result and the label. invokeSuspend stores
 * the result, sets the label's sign bit and calls awaitInternal again with this frame, passing
 * null or 0 for the other arguments.
 */
package unnamed;

public final class ResultAwareContinuation extends ContinuationCallback {
    public TimeoutHandle timeoutHandle;
    public CollectorState collectorState;
    public Awaitable source;
    public long timeoutMillis;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AwaitUtilsKt.awaitInternal(null, null, null, 0, this);
    }

    public ResultAwareContinuation(ResumeHandle completion) {
        super(completion);
    }
}
