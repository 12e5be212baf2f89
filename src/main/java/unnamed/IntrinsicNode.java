package unnamed;

/** A layout node that reports its extent along an axis, and across it, for a given size. */
public interface IntrinsicNode {
    int extentFor(int size);

    int crossExtentFor(int size);
}
