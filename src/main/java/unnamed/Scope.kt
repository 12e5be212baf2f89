package unnamed

/** A coroutine scope: kotlinx's own. */
typealias Scope = kotlinx.coroutines.CoroutineScope
