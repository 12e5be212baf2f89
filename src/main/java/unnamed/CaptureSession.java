package unnamed;

/** The camera session a capture request ran in. */
public final class CaptureSession {
}
