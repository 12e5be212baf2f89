package unnamed;

/** A child a layout measures. */
public interface MeasurableItem {
    /**
     * The constraints come packed in a long; the returned child is not yet placed.
     */
    PlacedItem measure(long constraints);
}
