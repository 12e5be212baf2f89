package unnamed;

/** Throws the standard failures; the other failure helpers hand their work on to these. */
public final class Errors {
    /**
     * These helpers always throw, so callers can treat them as the end of a path.
     */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        illegalState(message);
    }

    public static void throwInvalidArgument(String message) {
        illegalArgument(message);
    }

    /** Fails with the message followed by the offending value. */
    public static void throwWithValue(Object value, String message) {
        // Example: value 5 with message "bad: " fails with "bad: 5".
        illegalState(message + value);
    }

    public static void failInTransaction() {
        illegalState("Cannot use the database scope context inside a transaction.");
    }

    /** A when-branch that no case matched. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
