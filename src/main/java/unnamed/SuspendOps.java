package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Suspending steps of a session. */
public final class SuspendOps {
    /**
     * Suspends until pending gives its result, hands it to the owner and returns it. Label 1 is
     * the resumption after the await suspended.
     */
    public static Object awaitResult(SessionOwner owner, Awaitable pending, ResumeHandle continuation) {
        ResumeContinuation frame;
        // A frame whose label has the sign bit is this function's own, being resumed.
        if (continuation instanceof ResumeContinuation && (((ResumeContinuation) continuation).labelState & Integer.MIN_VALUE) != 0) {
            frame = (ResumeContinuation) continuation;
            // Clears the sign bit so the label reads 1 again for the branches below.
            frame.labelState -= Integer.MIN_VALUE;
        } else {
            // A fresh frame starts at label 0 and wraps the caller's continuation.
            frame = new ResumeContinuation(continuation);
        }
        Object result = frame.resultValue;
        if (frame.labelState == 0) {
            ResultKt.throwOnFailure(result);
            frame.owner = owner;
            // The label is set before the await, so a later resume lands in the label 1 branch.
            frame.labelState = 1;
            result = pending.await(frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                // Suspended: the value reaches owner only on resume.
                return result;
            }
        } else if (frame.labelState == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            // Any other label means the frame was resumed before it ran.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.owner.result = result;
        return result;
    }
}
