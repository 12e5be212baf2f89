package unnamed;

/** Illegal-state failures under the names their callers use. */
public final class StateErrors {
    /**
     * fail and throwIllegalState both end in Errors.illegalState.
     */
    public static void fail(String message) {
        Errors.illegalState(message);
    }

    /** Reports an illegal state without failing, so the caller goes on with its fallback. */
    public static void reportIllegalState(String message) {
        // Logged at error level under the tag StateErrors; nothing is thrown.
        android.util.Log.e("StateErrors", message);
    }

    public static void throwIllegalState(String message) {
        Errors.illegalState(message);
    }
}
