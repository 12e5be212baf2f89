/*
 * Builds a suspending action that hands the delegate the pooled scope's connection or, within a
 * deferred or immediate transaction, the scope itself.
 */
package unnamed

internal fun <T> scopedSuspendAction(
    delegate: (Any?) -> T,
    database: Database,
    inTransaction: Boolean,
    deferred: Boolean
): suspend ActionScope<T>.() -> T = {
    if (!inTransaction) {
        // Without a transaction the delegate gets the scope's connection directly.
        delegate((this as PooledActionScope).connection())
    } else {
        val mode = if (deferred) StartMode.DEFERRED else StartMode.IMMEDIATE
        // Only an immediate outermost transaction syncs the tracker first and launches a refresh
        // afterwards.
        if (!deferred && !isInTransaction()) {
            database.tracker().sync()
        }
        val result = runInMode(mode) { delegate(this) }
        if (!deferred && !isInTransaction()) {
            val tracker = database.tracker()
            tracker.refresher.launchRefresh(tracker.scope, tracker.refreshBlock)
        }
        result
    }
}
