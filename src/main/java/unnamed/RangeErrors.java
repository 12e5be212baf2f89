package unnamed;

/** Index range failure with its message built from parts. */
public final class RangeErrors {
    /** Message: prefix, index, middle, size, e.g. "toIndex (7) is greater than size (5)". */
    public static void throwRangeError(int index, int size, String middle, String prefix) {
        // Only the closing parenthesis is added here, so prefix and middle must carry the opening
        // ones.
        throw new IndexOutOfBoundsException(prefix + index + middle + size + ")");
    }
}
