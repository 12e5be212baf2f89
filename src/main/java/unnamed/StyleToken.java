package unnamed;

/** A text style token: its size in sp. */
public final class StyleToken {
    public final float size;

    /**
     * No range check; the size is kept as given, in sp.
     */
    public StyleToken(float size) {
        this.size = size;
    }
}
