/*
 * Bridges capture callbacks to a completable result. A completed capture finishes it with null, a
 * failed capture completes it exceptionally with code 2, and an aborted session completes it
 * exceptionally with code 3.
 */
package unnamed;

public final class CaptureFailureListener implements CaptureListener {
    public final CompletableResult callback;

    public CaptureFailureListener(CompletableResult callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailed(CaptureRequestInfo request, long frameNumber, CaptureFailureInfo failure) {
        // The failure reason is embedded in the message text.
        ErrorWithCode exception = new ErrorWithCode(2, "Capture request failed with reason " + failure.reason(), null);
        this.callback.completeExceptionally(exception);
    }

    @Override
    public final void onAborted(CaptureSession session) {
        session.getClass();
        ErrorWithCode exception = new ErrorWithCode(3, "Capture request is cancelled because camera is closed", null);
        this.callback.completeExceptionally(exception);
    }

    @Override
    public final void onCompleted(CaptureRequestInfo request, long frameNumber, CaptureResultInfo result) {
        this.callback.complete(null);
    }
}
