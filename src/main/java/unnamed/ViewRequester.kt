package unnamed

import android.graphics.Rect
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.math.ceil
import kotlin.math.floor

/** Asks a view's parents to scroll a box of it into view. */
class ViewRequester(@JvmField val view: View) {
    fun bringIntoView(bounds: Bounds, continuation: Continuation<Any?>): Any? {
        // Left and top round down and right and bottom round up, so the Rect covers the whole box:
        // 1.5 to 3.2 becomes 1 to 4.
        view.requestRectangleOnScreen(
            Rect(floor(bounds.left).toInt(), floor(bounds.top).toInt(), ceil(bounds.right).toInt(), ceil(bounds.bottom).toInt())
        )
        return Unit
    }
}
