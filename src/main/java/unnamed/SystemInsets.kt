package unnamed

import android.view.View
import java.util.WeakHashMap

/** The system bars' insets of one screen; its companion is the registry of them by screen view. */
class SystemInsets {
    val statusBars = WindowInsetsSpec()
    val navigationBars = WindowInsetsSpec()

    companion object {
        // Weak keys, so an entry goes once its screen view is collected.
        @JvmField val viewHolders = WeakHashMap<View, SystemInsets>()

        // Synchronized since WeakHashMap is not thread-safe; the first call for a screen creates
        // its insets.
        fun current(composer: UiComposer): SystemInsets = synchronized(viewHolders) { viewHolders.getOrPut(composer.screen) { SystemInsets() } }
    }
}
