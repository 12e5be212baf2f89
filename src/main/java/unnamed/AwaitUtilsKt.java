package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Suspending waits. */
public final class AwaitUtilsKt {
    /**
     * Awaits the source's value with the timeout armed for timeoutMillis, then disarms it and
     * collects the value into state. Label 1 is the resumption after the await suspended.
     */
    public static Object awaitInternal(TimeoutHandle timeout, CollectorState state, Awaitable source, long timeoutMillis, ResumeHandle continuation) {
        ResultAwareContinuation frame;
        // A frame whose label has the sign bit is this function's own, being resumed.
        if (continuation instanceof ResultAwareContinuation && (((ResultAwareContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ResultAwareContinuation) continuation;
            // Clears the sign bit so that label reads 1 again.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ResultAwareContinuation(continuation);
        }
        Object result = frame.result;
        // First entry: the arguments are saved in the frame because a suspension returns before
        // the value arrives.
        if (frame.label == 0) {
            ResultKt.throwOnFailure(result);
            frame.timeoutHandle = timeout;
            frame.collectorState = state;
            frame.source = source;
            frame.timeoutMillis = timeoutMillis;
            timeout.arm(timeoutMillis, frame.getContext());
            frame.label = 1;
            try {
                // A throw from await disarms the timeout before the error goes on, so none stays
                // armed.
                result = source.await(frame);
            } catch (Throwable e) {
                timeout.disarm();
                throw e;
            }
            // On suspension the caller gets the marker, and the resume comes back in with label 1.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else if (frame.label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both the direct and the resumed path disarm before a failure is rethrown.
        frame.timeoutHandle.disarm();
        ResultKt.throwOnFailure(result);
        frame.collectorState.value = result;
        return result;
    }
}
