package unnamed

import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Watches a text-input session (kind 2): when it ends and the holder is empty, the soft keyboard is hidden. */
class SessionWatchBlock(
    @JvmField val holder: SessionHolder,
    @JvmField val tracker: PairedState,
    continuation: Continuation<*>?,
    kind: Int
) : Action2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        try {
            // Suspends until the watching job is cancelled, so the finally block runs when the
            // watch ends.
            awaitCancellation()
        } finally {
            // Skipped when another session already sits in the holder, so its keyboard stays up;
            // skipped too without a manager.
            if (holder.current == null) tracker.manager?.hideSoftInputFromWindow(tracker.view.windowToken, 0)
        }
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
