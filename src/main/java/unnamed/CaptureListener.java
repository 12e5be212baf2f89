package unnamed;

/** Hears how each capture request ends: completed, failed, or aborted with its session. */
public interface CaptureListener {
    void onFailed(CaptureRequestInfo request, long frameNumber, CaptureFailureInfo failure);

    /**
     * An abort reports the session, with no request or frame number.
     */
    void onAborted(CaptureSession session);

    void onCompleted(CaptureRequestInfo request, long frameNumber, CaptureResultInfo result);
}
