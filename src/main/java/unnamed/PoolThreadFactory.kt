package unnamed

import java.util.concurrent.ThreadFactory

/** Makes the threads of a pool, daemon threads when asked. */
class PoolThreadFactory(private val daemon: Boolean) : ThreadFactory {
    /**
     * Daemon threads do not keep the JVM alive once the other threads have finished.
     */
    override fun newThread(runnable: Runnable) = Thread(runnable).apply { isDaemon = daemon }
}
