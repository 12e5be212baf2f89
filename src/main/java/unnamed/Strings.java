package unnamed;

/** String concatenation under a second name. */
public final class Strings {
    public static String concat(Object... parts) {
        // Same result as StringConcat.concat for the same parts.
        return StringConcat.concat(parts);
    }
}
