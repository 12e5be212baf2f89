package unnamed

/** A continuation: kotlin's own. */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
