package unnamed;

/**
 * Packed layout constraints: minimum width, maximum width, minimum height, maximum height, 16 bits
 * each from the low end; a maximum of 0xFFFF is unbounded.
 */
public final class ConstraintsUtils {
    /** The constraints widened by horizontal and heightened by vertical pixels, never below 0. */
    public static long offset(long constraints, int horizontal, int vertical) {
        long result = 0L;
        for (int i = 0; i < 4; i++) {
            int value = (int) (constraints >>> (16 * i)) & 0xFFFF;
            // An unbounded maximum (odd i, 0xFFFF) stays unbounded; minimums are always shifted.
            if (value != 0xFFFF || i % 2 == 0) {
                // Clamped to 0 through 0xFFFE, so a shift never makes a bound unbounded; a maximum
                // width of 100 shifted by -150 gives 0.
                value = Math.min(Math.max(0, value + (i < 2 ? horizontal : vertical)), 0xFFFE);
            }
            result |= (long) value << (16 * i);
        }
        return result;
    }
}
