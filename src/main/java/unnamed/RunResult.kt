package unnamed

/** What a collection run gives back. */
class RunResult(val eventCount: Int, val daysActive: Int, val shareRef: String?)
