package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher for blocking IO (kotlinx's own). */
public final class IoDispatcher {
    /**
     * Read once at class load; every user shares kotlinx's IO dispatcher.
     */
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getIO();
}
