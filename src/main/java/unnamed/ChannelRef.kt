package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A kotlinx channel, received from as compiled code calls it: the continuation last. */
class ChannelRef(@JvmField val channel: Channel<Any?>) {
    /**
     * Returns COROUTINE_SUSPENDED while waiting; the received value then goes to the continuation.
     */
    fun receive(continuation: Continuation<Any?>): Any? = suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(continuation)
}
