package unnamed;

/** String concatenation under a third name. */
public final class StringJoin {
    public static String join(Object... parts) {
        // Same result as StringConcat.concat for the same parts.
        return StringConcat.concat(parts);
    }
}
