package unnamed

import kotlin.coroutines.Continuation

/** A flow's collector, called as compiled code calls it: the continuation last. */
interface FlowSink {
    /**
     * Returns the coroutine-suspended marker when emitting has to wait, else its result.
     */
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}
