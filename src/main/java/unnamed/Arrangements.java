package unnamed;

/** The arrangements the screens name: children packed at the start of either axis. */
public final class Arrangements {
    public static final SpacedArrangement start = new SpacedArrangement(0.0f, new HorizontalAlign(-1));
    /**
     * Top is the same instance as start: both pack at the leading edge with no gap.
     */
    public static final SpacedArrangement top = start;
}
