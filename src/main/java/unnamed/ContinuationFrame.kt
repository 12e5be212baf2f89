package unnamed

/** A continuation: kotlin's own. */
typealias ContinuationFrame = kotlin.coroutines.Continuation<Any?>
