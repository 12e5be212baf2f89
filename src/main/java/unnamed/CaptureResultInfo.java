package unnamed;

/** What the camera reports for a completed capture. */
public final class CaptureResultInfo {
}
