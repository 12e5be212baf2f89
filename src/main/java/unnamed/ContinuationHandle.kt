package unnamed

/** A continuation: kotlin's own. */
typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>
