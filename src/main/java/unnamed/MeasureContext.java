package unnamed;

/** The scope a layout lambda measures in: the density, and the result it reports. */
public final class MeasureContext {
    public final float density;

    public MeasureContext(float density) {
        this.density = density;
    }

    /** dp as whole pixels. */
    public int toPixels(float dp) {
        // This rounds to the nearest pixel: at density 2.625, 4dp is 10.5, which gives 11.
        return Math.round(dp * density);
    }

    /** The layout's size; its children are placed at once. */
    public PlacedItem layout(int width, int height, EmptyLineMap lines, PlacementAction placement) {
        // Placement runs before the result is built; lines is not read.
        placement.invoke();
        return new PlacedItem(width, height);
    }
}
