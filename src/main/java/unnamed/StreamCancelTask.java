package unnamed;

import java.io.IOException;

/**
 * Cancels a pushed stream: drops the buffered bytes, sends RST_STREAM with CANCEL, and forgets the
 * push.
 */
public final class StreamCancelTask implements Thunk {

    public final Http2Session connection;

    public final DataBuffer buffer;

    public final int errorCode;

    public final int streamId;

    public StreamCancelTask(Http2Session connection, int streamId, DataBuffer buffer, int errorCode, boolean finished) {
        this.connection = connection;
        this.streamId = streamId;
        this.buffer = buffer;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        Http2Session connection = this.connection;
        int i = this.streamId;
        DataBuffer buffer = this.buffer;
        int i2 = this.errorCode;
        try {
            // keeps the IOException handler below reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            connection.pushObserver.getClass();
            // Skips errorCode bytes of the buffer.
            buffer.skip(i2);
            connection.writer.resetStream(i, StreamError.CANCEL);
            // pushRequests is guarded by the session lock.
            synchronized (connection) {
                connection.pushRequests.remove(i);
            }
            return UnitValue.INSTANCE;
        } catch (IOException unused) {
            return UnitValue.INSTANCE;
        }
    }
}
