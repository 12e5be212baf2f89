package unnamed;

/** Illegal-state failures under the names their callers use. */
public final class StateErrors {
    public static void fail(String message) {
        Errors.illegalState(message);
    }

    public static void reportIllegalState(String message) {
        Errors.illegalState(message);
    }

    public static void throwIllegalState(String message) {
        Errors.illegalState(message);
    }
}
