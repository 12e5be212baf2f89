/*
 * Cancels one stream on an HTTP/2 session. It skips errorCode from the buffer, sends a CANCEL
 * reset for streamId, and removes that id from the session's pushRequests under the session lock.
 */
package unnamed;

import java.io.IOException;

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
        try {
            // getClass works only as a null check here. A missing pushObserver throws
            // NullPointerException before anything is skipped or sent.
            connection.pushObserver.getClass();
            this.buffer.skip(this.errorCode);
            connection.writer.resetStream(this.streamId, StreamError.CANCEL);
            // pushRequests is changed only while holding the session's own monitor.
            synchronized (connection) {
                connection.pushRequests.remove(this.streamId);
            }
            return UnitValue.INSTANCE;
        } catch (IOException unused) {
            return UnitValue.INSTANCE;
        }
    }
}
