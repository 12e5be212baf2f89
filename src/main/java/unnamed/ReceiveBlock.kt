/*
 * Runs one receive on the events channel as a two-argument suspend block.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Receives the next event from a channel (kind 9). */
class ReceiveBlock(@JvmField val events: Channel<Any?>, continuation: Continuation<*>?, kind: Int) : Action2 {
    /**
     * Returns the event directly, or the suspension marker while the channel is empty.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { events.receive() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
