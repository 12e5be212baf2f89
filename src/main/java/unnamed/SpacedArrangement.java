package unnamed;

/** Children spaced by dp and aligned along the main axis; spacing is not modelled. */
public final class SpacedArrangement {
    public final float space;
    public final HorizontalAlign align;

    /**
     * Both values are kept as given; space is in dp and may be zero.
     */
    public SpacedArrangement(float space, HorizontalAlign align) {
        this.space = space;
        this.align = align;
    }
}
