package unnamed

/** A job: kotlinx's own. */
typealias JobHandle = kotlinx.coroutines.Job
