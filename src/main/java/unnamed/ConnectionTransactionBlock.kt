package unnamed

/** A transaction's body on a connection already held: [block] in a transaction of that connection. */
class ConnectionTransactionBlock(completion: Any?, val block: Action1?, val database: Database, val readOnly: Boolean) :
    suspend (ActionScope<Any?>) -> Any? {
    /**
     * block must be non-null here, or !! throws NullPointerException.
     */
    override suspend fun invoke(scope: ActionScope<Any?>): Any? = scopedSuspendAction(block!!, database, true, readOnly)(scope)
}
