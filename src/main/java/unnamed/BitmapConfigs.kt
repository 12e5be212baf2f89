package unnamed

import android.graphics.Bitmap

/** Bitmap configurations by number. */
object BitmapConfigs {
    /** 0 ARGB_8888, 1 ALPHA_8, 2 RGB_565, 3 RGBA_F16, 4 HARDWARE. */
    fun toBitmapConfig(config: Int): Bitmap.Config = when (config) {
        // Any number outside 1 to 4, negatives included, gives ARGB_8888.
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> Bitmap.Config.ARGB_8888
    }
}
