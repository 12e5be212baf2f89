package unnamed

/** Changes to the set of running recomposers. */
object RunningSets {
    /** Takes info out of [RecomposerCore.runningSet], retrying until the swap succeeds. */
    @JvmStatic
    fun remove(info: Any?) {
        val running = RecomposerCore.runningSet
        // An unchanged set ends the loop without a swap, and a failed swap rereads the current
        // set.
        do {
            val current = running.value as OrderedSet
            val updated = current.minus(info)
        } while (current !== updated && !running.compareAndSet(current, updated))
    }
}
