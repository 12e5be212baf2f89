package unnamed

/** Holds the text-input session that is running, null when none is. */
class SessionHolder {
    /**
     * Volatile, so a session set on one thread is seen by watchers on other threads.
     */
    @JvmField @Volatile var current: InputSession? = null
}
