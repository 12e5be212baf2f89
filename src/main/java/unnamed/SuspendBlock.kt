package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The motion duration scale's job (kind 5, the only one): copies each value of [holder] into the scale's state. */
class SuspendBlock(private val holder: ValueStream, private val scale: AndroidMotionDurationScale, completion: Continuation<*>?, kind: Int) :
    Action2 {
    /**
     * Collects until the job is cancelled; a value that is not a Float makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { holder.changes.collect { scale.scaleState.setFloat(it as Float) } }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Nothing>)
}
