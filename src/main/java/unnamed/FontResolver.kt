package unnamed

import android.graphics.Typeface

/** Finds the typeface for a font style. */
class FontResolver {
    /**
     * Only style value 1 gives italic; a null style or any other value gives the normal default.
     */
    fun resolve(style: FontStyleValue?): Typeface =
        Typeface.defaultFromStyle(if (style?.styleValue == 1) Typeface.ITALIC else Typeface.NORMAL)
}
