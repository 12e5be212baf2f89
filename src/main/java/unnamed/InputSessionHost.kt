package unnamed

import android.view.View
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The view text input runs through. */
class InputSessionHost(@JvmField val view: View) {
    /** Restarts the view's input for the session and keeps it open until cancelled, restarting it again then. */
    fun runSession(session: InputSession, continuation: Continuation<Any?>): Any? = suspend {
        // With a null manager the restart is skipped, both here and on cancel.
        session.tracker.manager?.restartInput(view)
        try {
            // Never returns normally. Only cancellation ends the session, and then finally
            // restarts input again.
            awaitCancellation()
        } finally {
            session.tracker.manager?.restartInput(view)
        }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
