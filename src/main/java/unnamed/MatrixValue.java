package unnamed;

/** A 4x4 transform matrix. */
public final class MatrixValue {}
