/*
 * Places a child at (offset, 0) when axis is 1, and at (0, offset) for any other axis.
 */
package unnamed;

/** Places a child offset along one axis: 1 is horizontal, 0 vertical. */
public final class PlacementAction implements Func0 {
    public final int offset;
    public final int axis;
    public final PlacedItem placed;

    public PlacementAction(int offset, int axis, PlacedItem placed) {
        this.offset = offset;
        this.axis = axis;
        this.placed = placed;
    }

    @Override
    public Object invoke() {
        // For example, axis 0 with offset 12 places at (0, 12).
        placed.place(axis == 1 ? offset : 0, axis == 1 ? 0 : offset);
        return UnitValue.INSTANCE;
    }
}
