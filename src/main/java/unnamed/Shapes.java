package unnamed;

/** The shapes the screens name. */
public final class Shapes {
    public static final ShapeSpec rectangle = new ShapeSpec();
}
