package unnamed;

/** Constants of the snapshot state. */
public final class StateConstants {
    /** The snapshot state format's version. */
    public static final int version = 1;
}
