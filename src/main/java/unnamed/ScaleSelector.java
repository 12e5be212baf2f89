package unnamed;

/** A shape with four corner sizes. */
public final class ScaleSelector implements Selector {
    public final ShapeToken topStart;
    public final ShapeToken topEnd;
    public final ShapeToken bottomEnd;
    public final ShapeToken bottomStart;

    public ScaleSelector(ShapeToken topStart, ShapeToken topEnd, ShapeToken bottomEnd, ShapeToken bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    /** A copy of base with the given corners; a corner whose mask bit (1, 2, 4, 8 in argument order) is set keeps base's. */
    public static ScaleSelector of(ScaleSelector base, ShapeToken topStart, ShapeToken topEnd, ShapeToken bottomEnd, ShapeToken bottomStart, int mask) {
        // For example, mask 5 keeps base's topStart and bottomEnd and takes topEnd and bottomStart
        // from the arguments, while mask 0 takes all four from the arguments.
        return new ScaleSelector((mask & 1) != 0 ? base.topStart : topStart, (mask & 2) != 0 ? base.topEnd : topEnd,
                (mask & 4) != 0 ? base.bottomEnd : bottomEnd, (mask & 8) != 0 ? base.bottomStart : bottomStart);
    }

    /** The same size on every corner. */
    public static ScaleSelector all(ShapeToken corner) {
        // One token is shared by all four corners.
        return new ScaleSelector(corner, corner, corner, corner);
    }
}
