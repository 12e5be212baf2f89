package unnamed;

/** Why a capture request failed: the camera's reason code. */
public record CaptureFailureInfo(int reason) {
}
