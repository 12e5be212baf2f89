package unnamed;

/** Layout constraints packed as ConstraintsUtils describes. */
public final class ConstraintsBox {
    /**
     * Four 16-bit fields as ConstraintsUtils lays them out, minimum width lowest.
     */
    public final long value;

    public ConstraintsBox(long value) {
        this.value = value;
    }
}
