package unnamed;

/** Null-safe equality as compiled Kotlin code calls it, and the distance to a task's place. */
public final class ResultHelper {
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null never equals a non-null.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equalsOrNull(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Metres between two points on the earth's sphere (haversine, mean radius). */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        // min stops rounding from pushing sqrt(h) above 1, which would make asin NaN. For example,
        // one degree of latitude is about 111,195 m.
        return 2 * 6371008.8 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** The distance less the fix's accuracy radius: the nearest the phone may have been, at least 0. */
    public static double adjust(double distance, float accuracy) {
        // For example, 120 m away with 30 m accuracy gives 90 m, and 20 m away gives 0.
        return Math.max(0.0, distance - accuracy);
    }
}
