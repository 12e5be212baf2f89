package unnamed;

/** The scope a divider body runs in: the colour to draw it in. */
public final class ColorScope {
    /**
     * The colour is packed as a long, not an ARGB int.
     */
    public final long color;

    public ColorScope(long color) {
        this.color = color;
    }
}
