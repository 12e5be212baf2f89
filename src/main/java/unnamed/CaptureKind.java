package unnamed;

/** The kind of capture a use case makes. */
public enum CaptureKind {
    /**
     * The only constant, so a when over this enum has one branch.
     */
    METERING_REPEATING
}
