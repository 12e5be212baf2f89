/*
 * Static wrappers: a log-level check, a debug log write, and kotlinx's install and restore of a
 * coroutine context's thread-local elements.
 */
package unnamed;

import android.util.Log;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/** Logging for the camera helpers; a context's thread-local elements installed and restored. */
public final class RuntimeSupport {
    public static boolean isLogEnabled(String tag, int level) {
        return DebugLog.INSTANCE.isLoggable(tag, level);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Returns the prior thread state; exitContext needs it, with the same context, to restore.
     */
    public static Object enterContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void exitContext(CoroutineContext context, Object saved) {
        ThreadContextKt.restoreThreadContext(context, saved);
    }
}
