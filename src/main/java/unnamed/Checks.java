package unnamed;

/** State checks, equality and Result unwrapping as compiled Kotlin code calls them. */
public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return ResultHelper.areEqual(first, second);
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            Errors.illegalState(message);
        }
    }

    /** Rethrows the exception a failed kotlin.Result holds; any other value passes. */
    public static void throwOnFailure(Object result) {
        // A successful Result's value, or any object that is not a Result, passes with no effect.
        kotlin.ResultKt.throwOnFailure(result);
    }
}
