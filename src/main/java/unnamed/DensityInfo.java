package unnamed;

/** A screen density: pixels per dp. */
public final class DensityInfo {
    public final float density;

    public DensityInfo(float density) {
        this.density = density;
    }

    /** dp as whole pixels, rounded to nearest. */
    public int toPixels(float dp) {
        // Example: 10.25 dp at density 2 gives 20.5, which rounds to 21 px.
        return Math.round(dp * density);
    }
}
