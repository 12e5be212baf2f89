package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The owner of a step that waits on its pending result before it goes on. */
public final class Owner {
    public final Awaitable pending;

    public Owner(Awaitable pending) {
        this.pending = pending;
    }

    /**
     * Suspends until the owner's pending result is there, keeps it in state and returns it.
     * Label 1 is the resumption after the await suspended.
     */
    public Object resume(ContinuationState state, ResumeHandle continuation) {
        DelegatingContinuation frame;
        // A frame whose label has the sign bit is this function's own, being resumed.
        if (continuation instanceof DelegatingContinuation && (((DelegatingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (DelegatingContinuation) continuation;
            // Clearing the flag leaves the plain label for the checks below.
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new DelegatingContinuation(this, continuation);
        }
        Object result = frame.result;
        // Label 0 is the first entry: state is kept in the frame so it survives a suspension.
        if (frame.label == 0) {
            ResultKt.throwOnFailure(result);
            frame.state = state;
            frame.label = 1;
            result = pending.await(frame);
            // On suspension the marker is returned, and the frame comes back later with label 1
            // and the awaited result.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else if (frame.label == 1) {
            // A failed await rethrows its exception here.
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The result is stored the same way whether it came back directly or after resuming.
        frame.state.result = result;
        return result;
    }
}
