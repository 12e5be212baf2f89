package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A block run in a child scope, by kind: 14 collects [first] (a FlowSource) into [second] (a
 * FlowTarget); 25 runs [first] (the recomposer's block, a Func3) with [second] (its FrameClock).
 */
class ScopedBlock(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    third: Any?,
    continuation: Continuation<*>?,
    @JvmField val kind: Int
) : Action2 {
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, kind: Int) : this(first, second, null, continuation, kind)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind == 25) {
            // Kind 25 calls the block directly with this continuation, so the block may return the
            // suspension marker itself.
            return (first as Func3).invoke(scope, second, continuation)
        }
        // Every other kind is treated as 14, and a first or second of the wrong type fails the
        // cast.
        return suspend { (first as FlowSource).collect(second as FlowTarget) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
