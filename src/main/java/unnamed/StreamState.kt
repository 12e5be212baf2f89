package unnamed

import java.io.IOException

/**
 * One HTTP/2 stream's outgoing state: the write window the peer has granted and the stream's
 * error code. Writers wait on this object and are woken when either changes.
 */
class StreamState(
    @JvmField val connection: Http2Session,
    @JvmField val streamId: Int,
    outFinished: Boolean,
    @JvmField var writeLimit: Long
) {
    /**
     * Bytes sent so far; writing may go on while this stays below writeLimit.
     */
    @JvmField var bytesWritten = 0L
    @JvmField val writeTimeout = WatchTimeout(this)
    @JvmField val sink = Http2FrameSink(this, outFinished)
    private var error: StreamError? = null
    private var resetSent = false

    @Synchronized
    fun errorCode(): StreamError? = error

    /** Throws if the sink may no longer write: closed, finished or reset. */
    fun checkOpen() {
        if (sink.closed) throw IOException("stream closed")
        if (sink.finished) throw IOException("stream finished")
        // Checked after closed and finished, so those messages win when more than one applies.
        error?.let { throw IOException("stream was reset: $it") }
    }

    /** The peer granted delta more bytes: writers waiting for window go on. */
    @Synchronized
    fun addBytesToWriteWindow(delta: Long) {
        writeLimit += delta
        (this as Object).notifyAll()
    }

    /** Ends the stream with the error code; RST_STREAM goes out when the sink closes. */
    @Synchronized
    fun closeLater(code: StreamError) {
        // Only the first error code sticks; later calls leave it unchanged and wake no one.
        if (error != null) return
        error = code
        (this as Object).notifyAll()
    }

    /** After the sink closes: a stream ended by an error code is reset on the wire, once. */
    fun cancelIfNeeded() {
        val code = synchronized(this) {
            // resetSent is set under the lock, so concurrent calls send at most one RST_STREAM.
            if (resetSent) null else error?.also { resetSent = true }
        }
        // The write happens outside the lock, so this stream is not held while the writer works.
        if (code != null) connection.writer.resetStream(streamId, code)
    }
}
