package unnamed

/** A job: kotlinx's own. */
typealias TaskJob = kotlinx.coroutines.Job
