package unnamed;

/** Vector arithmetic for the motion sensor. */
public final class VectorUtils {
    /** The length of (x, y, z). */
    public static float magnitude(float x, float y, float z) {
        // The squares are summed in float before the square root: (3, 4, 0) gives 5.
        return (float) Math.sqrt(x * x + y * y + z * z);
    }
}
