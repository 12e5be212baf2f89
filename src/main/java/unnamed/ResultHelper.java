package unnamed;

/** Null-safe equality as compiled Kotlin code calls it. */
public final class ResultHelper {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equalsOrNull(Object first, Object second) {
        return areEqual(first, second);
    }
}
