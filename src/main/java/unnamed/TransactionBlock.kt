package unnamed

/** A transaction's body, given the connection: a function of one argument. */
typealias TransactionBlock = Action1
