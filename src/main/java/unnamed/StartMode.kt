package unnamed

import kotlinx.coroutines.CoroutineStart

/** How a coroutine starts ([start], kotlinx's own), or how a transaction begins (DEFERRED, IMMEDIATE). */
enum class StartMode(val start: CoroutineStart?) {
    DEFAULT(CoroutineStart.DEFAULT),
    LAZY(CoroutineStart.LAZY),
    UNDISPATCHED(CoroutineStart.UNDISPATCHED),
    /**
     * Transaction modes carry no coroutine start, so start is null for them.
     */
    DEFERRED(null),
    IMMEDIATE(null)
}
