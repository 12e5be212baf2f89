package unnamed

import android.util.Log

/** The camera code's log switch: whether a tag logs at a level. */
object DebugLog {
    /**
     * With no level set for the tag, Android logs INFO and above.
     */
    fun isLoggable(tag: String, level: Int): Boolean = Log.isLoggable(tag, level)
}
