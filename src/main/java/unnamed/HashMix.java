package unnamed;

/** One step of a data class hash: adds the float's hash to the sum, then multiplies. */
public final class HashMix {
    public static int combine(float value, int hash, int factor) {
        // Hash 0, value 1.0f and factor 31 give (0 + 1065353216) * 31, which wraps on int
        // overflow.
        return (hash + Float.hashCode(value)) * factor;
    }
}
