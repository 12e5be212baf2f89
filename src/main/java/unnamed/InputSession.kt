package unnamed

import android.view.View

/** A text-input session on a view: the request it was opened with and the view's input tracker. */
class InputSession(@JvmField val view: View, @JvmField val request: RequestAdapter, @JvmField val tracker: PairedState)
