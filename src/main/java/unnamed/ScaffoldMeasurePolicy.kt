package unnamed

import android.view.Gravity
import android.widget.LinearLayout

/**
 * A scaffold's layout: top bar, content, snackbar, floating button and bottom bar in a column; the
 * floating button at the start, centre or end as [fabPosition] is 0, 1 or more.
 */
class ScaffoldMeasurePolicy(
    insets: WindowInsetsSpec, private val topBar: Action2, private val snackbar: Action2, private val floatingButton: Action2,
    private val fabPosition: Int, private val bottomBar: Action2, placement: FabPlacementHolder, private val content: Action2
) : Action2 {
    override fun invoke(composer: Any?, constraints: Any?): Any? {
        val node = (composer as UiComposer).node()
        // The call order sets the column order from top to bottom.
        topBar.invoke(composer, 0)
        content.invoke(composer, 0)
        snackbar.invoke(composer, 0)
        // Children added after this count are the floating button's views, and only they get the
        // gravity.
        val from = node.childCount
        floatingButton.invoke(composer, 0)
        val gravity = when (fabPosition) { 0 -> Gravity.START; 1 -> Gravity.CENTER_HORIZONTAL; else -> Gravity.END }
        // Expects LinearLayout params on those children, and any other kind throws
        // ClassCastException.
        for (i in from until node.childCount) (node.getChildAt(i).layoutParams as LinearLayout.LayoutParams).gravity = gravity
        bottomBar.invoke(composer, 0)
        return Unit
    }
}
