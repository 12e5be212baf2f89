/*
 * Continuation that stores the value it is resumed with, then calls awaitResult again with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationCallback {
    public Object resultValue;
    public SessionOwner owner;
    public int labelState;

    public ResumeContinuation(ResumeHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the sign bit of labelState and leaves its other bits as they were.
        this.labelState |= Integer.MIN_VALUE;
        return SuspendOps.awaitResult(null, null, this);
    }
}
