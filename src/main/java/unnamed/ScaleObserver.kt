package unnamed

import android.database.ContentObserver
import android.os.Handler
import kotlinx.coroutines.channels.SendChannel

/** Watches the animator duration setting and signals channel on each change. */
class ScaleObserver(val channel: SendChannel<Unit>, handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        // trySend does not block the handler thread, and if the channel cannot take it the signal
        // is dropped.
        channel.trySend(Unit)
    }
}
