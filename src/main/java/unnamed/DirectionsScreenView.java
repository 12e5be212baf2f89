package unnamed;

/** The padding a scaffold leaves around its content, in dp. */
public final class DirectionsScreenView {
    public final float horizontal;
    public final float vertical;

    /**
     * Both values are in dp, so convert them with the screen density before use.
     */
    public DirectionsScreenView(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
