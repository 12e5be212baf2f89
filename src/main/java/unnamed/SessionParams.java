package unnamed;

/** The parameters a capture session is created with; the session configs here carry none. */
public final class SessionParams {
}
