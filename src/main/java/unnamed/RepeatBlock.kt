package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Repeats a block on a lifecycle (kind 13): it runs each time the lifecycle reaches the target
 * state, is cancelled when it falls below, and the whole ends when the lifecycle is destroyed.
 */
class RepeatBlock(
    @JvmField val lifecycle: LifecycleOwnerState,
    @JvmField val target: LifecycleState,
    @JvmField val block: Action2,
    continuation: Continuation<*>?,
    kind: Int
) : Action2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        // takeWhile ends everything at DESTROYED, and distinctUntilChanged keeps repeated states
        // on one side of target from restarting the block. collectLatest cancels the running block
        // when the lifecycle falls below target.
        lifecycle.states.takeWhile { it != LifecycleState.DESTROYED }.map { it >= target }.distinctUntilChanged()
            .collectLatest { atTarget ->
                if (atTarget) coroutineScope { suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } }
            }
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
