/*
 * fail throws IllegalStateException and require throws IllegalArgumentException, both through
 * Errors.
 */
package unnamed;

/** Kotlin's check and require failures. */
public final class CoroutineIntrinsics {
    public static void fail(String message) {
        Errors.illegalState(message);
    }

    public static void require(String message) {
        Errors.illegalArgument(message);
    }
}
