/*
 * Hands the message to Errors.illegalArgument to raise the failure.
 */
package unnamed;

/** Illegal-argument failure. */
public final class ArgumentErrors {
    public static void fail(String message) {
        Errors.illegalArgument(message);
    }
}
