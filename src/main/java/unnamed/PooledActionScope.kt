package unnamed

/** A pooled connection's scope: the [ActionScope]. */
typealias PooledActionScope = ActionScope<*>
