package unnamed;

import java.io.EOFException;

/** Bytes queued in memory: okio's Buffer does the byte work, and size is kept as a field. */
public final class DataBuffer {
    public final okio.Buffer bytes = new okio.Buffer();
    public long size;

    /** Moves byteCount bytes from the head of source to the end of this buffer. */
    public void write(long byteCount, DataBuffer source) {
        bytes.write(source.bytes, byteCount);
        // Both sizes are read back from okio, so each size field matches its buffer after the
        // move.
        source.size = source.bytes.size();
        size = bytes.size();
    }

    /** Discards byteCount bytes from the head of this buffer. */
    public void skip(long byteCount) throws EOFException {
        // okio throws EOFException when fewer than byteCount bytes are buffered.
        bytes.skip(byteCount);
        size = bytes.size();
    }
}
