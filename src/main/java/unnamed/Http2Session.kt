package unnamed

import okio.BufferedSink

/** One HTTP/2 connection's outgoing side: DATA frames for its streams, and its pushed streams. */
class Http2Session(out: BufferedSink) {
    @JvmField val writer = FrameWriter(out)
    // Pushed streams are not taken: StreamCancelTask drops their bytes and resets them.
    @JvmField val pushObserver = StreamError.CANCEL
    // Ids of pushed streams still waiting; guarded by this session's lock.
    @JvmField val pushRequests: MutableSet<Int> = LinkedHashSet()

    /** Writes byteCount bytes of buffer as DATA frames; END_STREAM, if asked, is on the last. */
    fun writeData(streamId: Int, outFinished: Boolean, buffer: DataBuffer?, byteCount: Long) {
        // An empty write still sends one zero-length DATA frame, so END_STREAM can still close the
        // stream.
        if (byteCount == 0L) {
            writer.data(outFinished, streamId, buffer, 0)
            return
        }
        var left = byteCount
        while (left > 0L) {
            // Frames carry at most 16384 bytes: 40000 bytes go out as 16384, 16384 and 7232.
            val length = minOf(left, FrameWriter.MAX_FRAME_SIZE.toLong()).toInt()
            left -= length
            // END_STREAM is set only on the frame that leaves nothing to send.
            writer.data(outFinished && left == 0L, streamId, buffer, length)
        }
    }

    fun flush() = writer.flush()
}
