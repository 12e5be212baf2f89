package unnamed

/** The session a collection run works in, as its caller gives it: stage 1 and the statistics. */
interface RunSession {
    /**
     * Suspends, and the pairing code in its result may be null.
     */
    suspend fun runStage1(settings: Boolean): Stage1

    /**
     * Reads the statistics without suspending.
     */
    fun getStatsNow(): Stats

    /** Stage 1's result. */
    class Stage1(val pairingCode: String?)

    /** The statistics at one moment; [current] is the day count. */
    fun interface Stats {
        fun current(): Int
    }
}
