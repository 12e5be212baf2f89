/*
 * A function reference to createSegment, with one shared instance in CREATE_SEGMENT. invoke builds
 * a SemaphoreSegmentNode from the id, read as a long, and the previous node, passing 0 as the
 * third argument. The id must be a Number.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionRef implements BinaryFunction {
    public static final SemaphoreSegmentFactory CREATE_SEGMENT = new SemaphoreSegmentFactory(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object prev) {
        return new SemaphoreSegmentNode(((Number) id).longValue(), (SemaphoreSegmentNode) prev, 0);
    }
}
