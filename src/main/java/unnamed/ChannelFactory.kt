package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** Makes channels as kotlinx's Channel() does; bit 2 of the mask takes the default overflow, bit 4 no undelivered handler. */
object ChannelFactory {
    @JvmStatic
    fun create(capacity: Int, overflow: BufferOverflow?, onUndelivered: ((Any?) -> Unit)?, mask: Int): ChannelRef =
        ChannelRef(Channel(capacity, if (mask and 2 != 0) BufferOverflow.SUSPEND else overflow!!, if (mask and 4 != 0) null else onUndelivered))
}
