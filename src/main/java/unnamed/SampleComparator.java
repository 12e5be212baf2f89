package unnamed;

import java.util.Comparator;

/** Orders samples; kind 11, the only one built, orders {@link MotionSample}s by timestamp. */
public final class SampleComparator implements Comparator<Object> {
    public SampleComparator(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments are cast, so anything that is not a MotionSample throws
        // ClassCastException.
        return Long.compare(((MotionSample) a).timestampMs, ((MotionSample) b).timestampMs);
    }
}
