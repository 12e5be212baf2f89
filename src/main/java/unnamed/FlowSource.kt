package unnamed

import kotlinx.coroutines.flow.Flow

/** A cold flow of values, handed on to the kotlinx flow it wraps. */
class FlowSource(@JvmField val flow: Flow<Any?>) : Flow<Any?> by flow
