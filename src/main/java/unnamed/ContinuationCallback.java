package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of a suspend function's resume frame: kotlin's own ContinuationImpl, which intercepts the
 * frame, runs invokeSuspend on resume and hands the outcome to the completion. A frame built for a
 * SuspendLambdaBase runs that lambda's steps.
 */
public class ContinuationCallback extends ContinuationImpl implements ResumeHandle {
    private final SuspendLambdaBase lambda;

    public ContinuationCallback(Continuation<Object> completion) {
        this(null, completion);
    }

    /**
     * The completion receives this frame's final result, and lambda supplies the steps run on each
     * resume.
     */
    public ContinuationCallback(SuspendLambdaBase lambda, Continuation<Object> completion) {
        super(completion);
        this.lambda = lambda;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The lambda's return value, COROUTINE_SUSPENDED included, goes back to ContinuationImpl
        // unchanged.
        return lambda.invokeSuspend(result);
    }
}
