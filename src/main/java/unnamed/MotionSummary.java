package unnamed;

/**
 * The motion while a check photo was taken: samples, elapsed and still ms, still runs, the gravity
 * range, and the peak magnitude (g) and gravity range of the late half.
 */
public final class MotionSummary {
    public final int samples;
    public final long elapsedMs;
    public final long stillMs;
    public final int stillRuns;
    /**
     * The minimum and maximum gravity cover the whole run.
     */
    public final float gravityMin;
    public final float gravityMax;
    /**
     * These last two values cover only the late half of the samples, while every other field
     * covers all of them.
     */
    public final float latePeakMagnitude;
    public final float lateGravityRange;

    public MotionSummary(int samples, long elapsedMs, long stillMs, int stillRuns, float gravityMin,
                         float gravityMax, float latePeakMagnitude, float lateGravityRange) {
        this.samples = samples;
        this.elapsedMs = elapsedMs;
        this.stillMs = stillMs;
        this.stillRuns = stillRuns;
        this.gravityMin = gravityMin;
        this.gravityMax = gravityMax;
        this.latePeakMagnitude = latePeakMagnitude;
        this.lateGravityRange = lateGravityRange;
    }
}
