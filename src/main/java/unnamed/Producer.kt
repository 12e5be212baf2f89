package unnamed

/** The scope a callback flow's body sends from: kotlinx's own. */
typealias Producer = kotlinx.coroutines.channels.ProducerScope<Any?>
