package unnamed;

/** Result unwrapping and illegal-state failures for compiled coroutine bodies. */
public final class RuntimeChecks {
    /**
     * Called only for its throw, since the result is not returned.
     */
    public static void checkResult(Object result) {
        Checks.throwOnFailure(result);
    }

    public static void fail(String message) {
        Errors.illegalState(message);
    }
}
