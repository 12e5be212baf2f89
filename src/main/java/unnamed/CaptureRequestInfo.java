package unnamed;

/** A capture request as the camera reports it back. */
public final class CaptureRequestInfo {
}
