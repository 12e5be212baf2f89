package unnamed;

/** The platform the TLS layer runs on. */
public final class PlatformInfo {
}
