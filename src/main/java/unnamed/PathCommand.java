package unnamed;

/** One command of a vector path. */
public abstract class PathCommand {
    /**
     * kind tells the commands apart and is fixed at construction.
     */
    public final int kind;

    public PathCommand(int kind) {
        this.kind = kind;
    }
}
