package unnamed;

/** One accelerometer reading: ms since the start, its magnitude and axes in g, and the gravity then. */
public final class MotionSample {
    /**
     * The time counts from the start of the run, not from wall time, so timestamps compare only
     * within one run.
     */
    public final long timestampMs;
    /**
     * magnitude and the three axes are in g.
     */
    public final float magnitude;
    public final float gravity;
    public final float x;
    public final float y;
    public final float z;

    public MotionSample(long timestampMs, float magnitude, float gravity, float x, float y, float z) {
        this.timestampMs = timestampMs;
        this.magnitude = magnitude;
        this.gravity = gravity;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
