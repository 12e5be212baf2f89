package unnamed

import android.content.Context
import android.content.Intent
import java.util.WeakHashMap

/** A list kept per context; kind 14, the only one built: the activities that process selected text. */
class ListPool(kind: Int) {
    /**
     * Weak keys let a context's entry go once the context is collected.
     */
    private val lists = WeakHashMap<Context, List<*>>()

    /**
     * Queried once per context, so later changes to installed apps are not seen.
     */
    fun lookup(context: Context): List<*> = synchronized(lists) {
        lists.getOrPut(context) {
            context.packageManager.queryIntentActivities(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)
        }
    }
}
