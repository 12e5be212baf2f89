package unnamed;

/** Hash and toString steps of value classes, and string concatenation. */
public final class Formatting {
    public static int hashStep(float value, int hash, int factor) {
        return HashMix.combine(value, hash, factor);
    }

    /**
     * Appends value then end and returns the builder's whole text: "x=" with 1.5f and ')' gives
     * "x=1.5)".
     */
    public static String closeWith(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }
}
