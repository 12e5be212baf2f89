package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Pointer input helpers. */
object PointerInput {
    /** Runs block (a suspend function of the pointer scope) once per gesture while the caller is active. */
    @JvmStatic
    fun forEachGesture(scope: PointerScope, block: Action2, continuation: Continuation<Any?>): Any? = suspend {
        // The check runs before each gesture, so cancellation stops the loop only between
        // gestures.
        while (currentCoroutineContext().isActive) {
            // block is handed the continuation; if it returns COROUTINE_SUSPENDED the loop waits
            // until block resumes it.
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(scope, it) }
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
