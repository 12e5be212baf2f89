/*
 * Gives a mutable copy of the photo with the overlay lines drawn in shadowed white text, stacked
 * up from its bottom left.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.coroutines.Continuation

/** Draws the overlay lines onto a copy of a photo, bottom left, and gives the copy. */
class StampBlock(
    @JvmField val original: Bitmap,
    @JvmField val lines: List<String>,
    @JvmField val viewModel: TaskViewModel,
    continuation: Continuation<*>?
) : Action2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val copy = original.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        // A 1400 px tall copy gets 50 px text; under 336 px the 12 px floor holds.
        paint.textSize = maxOf(12f, copy.height / 28f)
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK)
        val canvas = Canvas(copy)
        val step = paint.textSize * 1.25f
        for ((i, line) in lines.withIndex()) {
            // The last line sits half a text size above the bottom; each earlier one is a step
            // higher.
            canvas.drawText(line, paint.textSize / 2, copy.height - paint.textSize / 2 - (lines.size - 1 - i) * step, paint)
        }
        return copy
    }
}
