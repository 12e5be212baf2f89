package unnamed;

/** A shape that theme selectors give (ShapeSpec in Kotlin callers). */
public interface Selector {}
