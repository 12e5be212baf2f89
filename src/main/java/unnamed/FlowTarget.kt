package unnamed

/** A flow's collector: kotlinx's own. */
typealias FlowTarget = kotlinx.coroutines.flow.FlowCollector<Any?>
