package unnamed

/** A transaction's body for a coroutine: [block] on the database's connection, in a transaction when [inTransaction]. */
open class BlockingTransactionBlock(
    completion: Any?, val block: Action1?, val database: Database, val readOnly: Boolean, val inTransaction: Boolean
) : Action2 {
    /**
     * block must be set: a null one throws before any connection is taken. The scope argument is
     * not used.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        database.useConnection(readOnly, scopedSuspendAction(block!!, database, inTransaction, readOnly), continuation as ContinuationHandle)
}
