package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow that runs block for each collector (kind 1, the only one built), as kotlinx's flow. */
class BlockFlow(kind: Int, block: suspend (FlowCollector<Any?>) -> Unit) : Flow<Any?> by flow(block)
