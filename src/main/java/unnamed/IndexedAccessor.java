/*
 * Maps a node to one of its extents for the stored value. Kinds 0 through 3 all call extentFor,
 * and every other kind calls crossExtentFor. The argument must be an IntrinsicNode.
 */
package unnamed;

public final class IndexedAccessor extends LambdaBase implements Func1 {
    public final int kind;
    public final int value;

    public IndexedAccessor(int value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object node) {
        switch (this.kind) {
            case 0:
                return ((IntrinsicNode) node).extentFor(this.value);
            case 1:
                return ((IntrinsicNode) node).extentFor(this.value);
            case 2:
                return ((IntrinsicNode) node).extentFor(this.value);
            case 3:
                return ((IntrinsicNode) node).extentFor(this.value);
            default:
                return ((IntrinsicNode) node).crossExtentFor(this.value);
        }
    }
}
