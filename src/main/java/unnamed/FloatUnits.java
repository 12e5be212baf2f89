package unnamed;

/** Equality of float units as Float.compare sees it (NaN equals NaN, 0.0 differs from -0.0). */
public final class FloatUnits {
    public static boolean equal(float first, float second) {
        // This differs from ==, which finds NaN unequal to itself and 0.0 equal to -0.0.
        return Float.compare(first, second) == 0;
    }
}
