package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking

/** Runs a compiled suspend block to its end on this thread: kotlinx's runBlocking. */
object BlockingRunner {
    /**
     * Blocks the calling thread until the block completes or throws.
     */
    fun run(block: Action2): Any? = runBlocking { suspendCoroutineUninterceptedOrReturn { block.invoke(this, it) } }
}
