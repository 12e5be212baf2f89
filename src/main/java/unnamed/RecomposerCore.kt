package unnamed

import kotlinx.coroutines.Job

/** A recomposer's state: its lock, run state, runner job, known compositions and the states written since. */
class RecomposerCore {
    @JvmField val stateLock = Any()
    @JvmField var closeCause: Throwable? = null
    @JvmField val state = StateCell(RunnerState.Inactive)
    @JvmField var runnerJob: Job? = null
    @JvmField val compositions = ArrayList<TrackedComposition>()
    /** States written since the block last took them, added by the recomposer's apply observer (kind 10). */
    @JvmField val invalidations = HashSet<Any?>()

    /** This recomposer's entry in [runningSet]. */
    val info: RecomposerCore get() = this

    /**
     * Returns a copy, so callers can iterate it while compositions changes.
     */
    fun knownCompositions(): List<TrackedComposition> = compositions.toList()

    /** Sets an open recomposer Idle while a runner job is set, else Inactive; gives no waiter to resume. */
    fun deriveStateLocked(): Any? {
        // Only Inactive and Idle rank above ShuttingDown, so a recomposer that is shutting down or
        // shut down keeps its state.
        if ((state.value as RunnerState) > RunnerState.ShuttingDown) {
            state.value = if (runnerJob != null) RunnerState.Idle else RunnerState.Inactive
        }
        return null
    }

    companion object {
        /** The recomposers now running, an [OrderedSet] swapped whole. */
        @JvmField val runningSet = StateCell(OrderedSet.EMPTY)
    }
}
