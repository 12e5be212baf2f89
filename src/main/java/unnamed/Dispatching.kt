package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for CPU work (kotlinx's own). */
object Dispatching {
    /**
     * kotlinx sizes this pool to the CPU cores, with at least two threads.
     */
    @JvmField
    val default: CoroutineDispatcher = Dispatchers.Default
}
