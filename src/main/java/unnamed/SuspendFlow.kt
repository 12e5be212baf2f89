package unnamed

import kotlin.coroutines.Continuation

/** A cold flow whose block (kind 1: a suspend function of the collector) runs for each collector. */
class SuspendFlow(kind: Int, @JvmField val block: Action2) {
    /**
     * Runs block again for every collector; it may return COROUTINE_SUSPENDED.
     */
    fun collect(collector: FlowSink, continuation: Continuation<Any?>): Any? = block.invoke(collector, continuation)
}
