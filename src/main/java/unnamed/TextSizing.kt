package unnamed

import android.graphics.Paint
import kotlin.math.ceil

/** Text measures the layout needs without a layout. */
object TextSizing {
    /** The size of one line of default text ("H") in pixels, packed as width << 32 | height. */
    @JvmStatic
    fun defaultSize(style: TextStyling, density: DensityInfo, fonts: FontResolver): Long {
        val paint = Paint()
        // The size in sp times density gives pixels: 15 at density 2 gives 30.
        paint.textSize = style.size * density.density
        paint.typeface = fonts.resolve(style.style)
        val metrics = paint.fontMetrics
        // Both are rounded up: a width of 9.2 and a height of 20.1 pack as (10L shl 32) or 21.
        return (ceil(paint.measureText("H")).toLong() shl 32) or ceil(metrics.descent - metrics.ascent).toLong()
    }
}
