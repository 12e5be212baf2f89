package unnamed

import android.util.Log

/** Logging for the camera helpers. */
object RuntimeSupport {
    fun isLogEnabled(tag: String, level: Int): Boolean = DebugLog.isLoggable(tag, level)

    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
