package unnamed;

/** Vertical alignment by bias: -1 top, 0 centre, 1 bottom. */
public final class VerticalAlign {
    /**
     * An int, so only whole biases such as -1, 0 and 1 can be held.
     */
    public final int bias;

    public VerticalAlign(int bias) {
        this.bias = bias;
    }
}
