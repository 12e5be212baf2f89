package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

/** A view paired with its input method manager, shared by an input session and its watcher. */
class PairedState(@JvmField val view: View) {
    /**
     * This is null when the context gives no InputMethodManager, so users must check for null.
     */
    @JvmField val manager: InputMethodManager? = view.context.getSystemService(InputMethodManager::class.java)
}
