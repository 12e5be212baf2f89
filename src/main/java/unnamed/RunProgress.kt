package unnamed

/** How far a collection run is. */
class RunProgress {
    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    @Volatile var finished = false
}
