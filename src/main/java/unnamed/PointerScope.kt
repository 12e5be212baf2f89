package unnamed

import kotlinx.coroutines.channels.Channel

/** The pointer events a node receives, in order. */
class PointerScope {
    /**
     * The buffer is unlimited, so sending never suspends and no event is dropped.
     */
    @JvmField val events = Channel<Any?>(Channel.UNLIMITED)
}
