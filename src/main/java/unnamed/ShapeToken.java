package unnamed;

/** A corner size: dp, or percent of the shorter side. */
public final class ShapeToken {
    public final float size;
    public final boolean percent;

    /**
     * The size is kept as given; percent decides how it is read.
     */
    public ShapeToken(float size, boolean percent) {
        this.size = size;
        this.percent = percent;
    }
}
