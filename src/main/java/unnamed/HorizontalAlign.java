package unnamed;

/** Horizontal alignment by bias: -1 start, 0 centre, 1 end. */
public final class HorizontalAlign {
    /**
     * The range is not checked; values other than -1, 0 and 1 are kept as given.
     */
    public final int bias;

    public HorizontalAlign(int bias) {
        this.bias = bias;
    }
}
