package unnamed;

/** Supplies a fixed progress fraction to a progress bar. */
public final class ProgressSupplier implements Thunk {
    public final float value;

    public ProgressSupplier(float value) {
        this.value = value;
    }

    @Override
    public Object invoke() {
        // Boxed to a Float, so callers read it as a Number.
        return value;
    }
}
