/*
 * Waits for the next pointer event from the PointerScope channel, stores it in state, then hands
 * it to sink.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** One gesture: the next pointer event, kept in [state] and handed to [sink]. */
class GestureBlock(
    @JvmField val scope: CoroutineScope,
    @JvmField val state: WritableState,
    @JvmField val config: GestureConfig,
    @JvmField val sink: Func1,
    continuation: Continuation<*>?
) : Action2 {
    /**
     * Runs on the caller's continuation, giving COROUTINE_SUSPENDED while receive waits, or
     * otherwise the sink's result.
     */
    override fun invoke(pointer: Any?, continuation: Any?): Any? = suspend {
        val event = (pointer as PointerScope).events.receive()
        state.value = event
        sink.invoke(event)
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
