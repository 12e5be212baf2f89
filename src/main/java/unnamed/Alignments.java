package unnamed;

/** The alignments the screens name. */
public final class Alignments {
    /**
     * Top is -1 and centre 0 on the VerticalAlign scale.
     */
    public static final VerticalAlign top = new VerticalAlign(-1);
    public static final VerticalAlign centerVertically = new VerticalAlign(0);
}
