package unnamed;

/** A shape; the stand-in draws every shape as a rectangle. */
public final class ShapeSpec {
}
