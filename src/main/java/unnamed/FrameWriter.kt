/*
 * Serializes HTTP/2 frames onto a buffered sink, each a 9-byte header from frameHeader followed by
 * its payload. Every public method holds the writer's lock, so frames from different threads never
 * interleave; DATA frames stay buffered until flush, while resetStream flushes at once.
 */
package unnamed

import okio.BufferedSink

/** Writes HTTP/2 frames (a 9-byte header, then the payload) to a connection's output. */
class FrameWriter(private val out: BufferedSink) {

    @Synchronized
    fun data(endStream: Boolean, streamId: Int, source: DataBuffer?, length: Int) {
        frameHeader(streamId, length, TYPE_DATA, if (endStream) FLAG_END_STREAM else 0)
        if (source != null && length > 0) {
            out.write(source.bytes, length.toLong())
            source.size = source.bytes.size
        }
    }

    @Synchronized
    fun resetStream(streamId: Int, error: StreamError) {
        frameHeader(streamId, 4, TYPE_RST_STREAM, 0)
        out.writeInt(error.code)
        out.flush()
    }

    @Synchronized
    fun flush() = out.flush()

    private fun frameHeader(streamId: Int, length: Int, type: Int, flags: Int) {
        // The length is a 24-bit big-endian field: 16384 gives the bytes 0x00, 0x40, 0x00.
        out.writeByte(length ushr 16 and 0xff)
        out.writeByte(length ushr 8 and 0xff)
        out.writeByte(length and 0xff)
        out.writeByte(type)
        out.writeByte(flags)
        // Clears the reserved top bit of the stream id.
        out.writeInt(streamId and 0x7fffffff)
    }

    companion object {
        const val MAX_FRAME_SIZE = 16384
        const val TYPE_DATA = 0x0
        const val TYPE_RST_STREAM = 0x3
        const val FLAG_END_STREAM = 0x1
    }
}
