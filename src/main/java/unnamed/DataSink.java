package unnamed;

import java.io.IOException;

/** A destination of buffered bytes, as a stream's outgoing side. */
public interface DataSink {
    /**
     * byteCount bytes are taken from the head of source.
     */
    void write(long byteCount, DataBuffer source) throws IOException;

    void flush() throws IOException;

    void close() throws IOException;

    WatchTimeout timeout();
}
