package unnamed

/** A transaction's body run on the database's context: a [BlockingTransactionBlock] in a transaction. */
class ContextTransactionBlock(completion: Any?, block: Action1?, database: Database, readOnly: Boolean) :
    BlockingTransactionBlock(completion, block, database, readOnly, true)
