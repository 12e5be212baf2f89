package unnamed;

/** The fused location provider's callback: availability changes and finished flushes. */
public interface FusedLocationCallback {
    /**
     * Called on availability changes; the report's fields are not read.
     */
    void onLocationAvailability(LocationAvailabilityInfo availability);

    void onFlushComplete();
}
