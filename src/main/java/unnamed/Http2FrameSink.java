/*
 * Buffers a stream's outgoing bytes and sends them as data frames on its connection, never going
 * past the stream's write window. write sends full frames as they fill, flush sends whatever is
 * left, and close sends the rest with the finished flag set. Window accounting runs under the
 * stream's monitor. Blocked writers wait on that monitor, and close wakes them.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class Http2FrameSink implements DataSink {
    public final StreamState stream;
    /**
     * When true, emitFrame stops waiting for window space.
     */
    public final boolean finished;
    public final DataBuffer buffer;
    public boolean closed;

    public Http2FrameSink(StreamState stream, boolean finished) {
        this.stream = stream;
        this.finished = finished;
        this.buffer = new DataBuffer();
    }

    @Override
    public final void write(long byteCount, DataBuffer source) {
        // Any tail smaller than a full frame stays buffered until flush or close sends it.
        DataBuffer pending = this.buffer;
        pending.write(byteCount, source);
        // emit frames while at least a full frame is buffered
        while (pending.size >= FrameWriter.MAX_FRAME_SIZE) {
            emitFrame(false);
        }
    }

    /**
     * Sends one frame no larger than the window that is left. The finished flag goes out only if
     * it was requested and this frame empties the buffer.
     */
    public final void emitFrame(boolean outFinishedOnLastFrame) {
        try {
            long byteCount;
            boolean outFinished;
            synchronized (this.stream) {
                this.stream.writeTimeout.enter();
                try {
                    // wait for the peer to grant more write window
                    while (this.stream.bytesWritten >= this.stream.writeLimit && !this.finished && !this.closed && this.stream.errorCode() == null) {
                        try {
                            this.stream.wait();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    this.stream.writeTimeout.exit();
                }
                this.stream.checkOpen();
                DataBuffer pending = this.buffer;
                // Example: writeLimit 100, bytesWritten 70 and 50 bytes buffered give a byteCount
                // of 30, and outFinished stays false because 30 is not 50.
                byteCount = Math.min(this.stream.writeLimit - this.stream.bytesWritten, pending.size);
                this.stream.bytesWritten += byteCount;
                outFinished = outFinishedOnLastFrame && byteCount == pending.size;
            }
            this.stream.writeTimeout.enter();
            try {
                this.stream.connection.writeData(this.stream.streamId, outFinished, this.buffer, byteCount);
            } finally {
                this.stream.writeTimeout.exit();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as InterruptedIOException pass through without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        boolean noErrorCode;
        synchronized (this.stream) {
            if (this.closed) {
                return;
            }
            noErrorCode = this.stream.errorCode() == null;
        }
        // With data left, every frame may carry the finished flag, so the frame that drains the
        // buffer ends the stream. With nothing buffered and no error code, an empty finished frame
        // ends it instead.
        if (!this.stream.sink.finished) {
            if (this.buffer.size > 0) {
                while (this.buffer.size > 0) {
                    emitFrame(true);
                }
            } else if (noErrorCode) {
                this.stream.connection.writeData(this.stream.streamId, true, null, 0L);
            }
        }
        synchronized (this.stream) {
            // Wakes any writer blocked in emitFrame so it can see that the sink is closed.
            this.closed = true;
            this.stream.notifyAll();
        }
        this.stream.connection.flush();
        this.stream.cancelIfNeeded();
    }

    @Override
    public final WatchTimeout timeout() {
        return this.stream.writeTimeout;
    }

    @Override
    public final void flush() {
        synchronized (this.stream) {
            this.stream.checkOpen();
        }
        // Flushes the connection after each frame until the buffer is empty.
        while (this.buffer.size > 0) {
            emitFrame(false);
            this.stream.connection.flush();
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
