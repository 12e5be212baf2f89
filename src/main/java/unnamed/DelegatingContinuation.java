/*
 * Holds the suspension state for a call in Owner. invokeSuspend stores the resumed value, sets the
 * sign bit of label and calls owner.resume again with this frame.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationCallback {
    public ContinuationState state;
    public Object result;
    public int label;
    public final Owner owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }

    public DelegatingContinuation(Owner owner, ResumeHandle continuation) {
        super(continuation);
        this.owner = owner;
    }
}
