/*
 * Registers the observer, then for each signal from the channel reads the global setting (1.0 when
 * unset) and emits it; the loop ends when the channel closes.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The animator duration scale flow's body: emits the setting on each change the observer signals, while collected. */
class ScaleFlowBlock(
    val resolver: ContentResolver,
    val uri: Uri,
    val observer: ScaleObserver,
    val channel: ReceiveChannel<Unit>,
    val context: Context,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            for (change in channel) {
                collector.emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f))
            }
        } finally {
            // Runs on close, cancellation or a failing emit, so the observer is unregistered
            // whenever the body ends.
            resolver.unregisterContentObserver(observer)
        }
    }
}
