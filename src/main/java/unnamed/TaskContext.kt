package unnamed

/** A coroutine context: kotlin's own. */
typealias TaskContext = kotlin.coroutines.CoroutineContext
