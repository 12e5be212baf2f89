package unnamed;

/** Spacing values in dp. */
public final class Spacing {
    public static final float dividerPadding = 12.0f;
    /**
     * In dp, like dividerPadding; the pixel size depends on screen density.
     */
    public static final float dividerThickness = 1.0f;
}
