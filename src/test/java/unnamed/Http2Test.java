/*
 * Checks the HTTP/2 stream sink's framing and flow control, the task that cancels a pushed stream,
 * and the Android TLS adapter's ALPN handling. The session writes every frame into the shared
 * buffer out, and frames() parses and consumes it, so each assertion sees only the frames written
 * since the previous call. A write that outruns the stream's window blocks inside the sink.
 * blockedWrite runs such a write on its own thread and waits until that thread is parked, so the
 * main thread can then widen the window, reset or close the stream, and join.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import okhttp3.Protocol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP/2 stream's outgoing side, pushed-stream cancelling and the Android TLS adapter. */
@RunWith(RobolectricTestRunner.class)
public class Http2Test {
    private final okio.Buffer out = new okio.Buffer();
    /**
     * JUnit creates a new instance for each test method, so every test starts with a fresh session
     * and an empty buffer.
     */
    private final Http2Session session = new Http2Session(out);

    @Test
    public void sinkSendsFramesOfAtMostMaxSizeAndAnEmptyEndFrameOnClose() throws Exception {
        // Stream 3 has a 65535-byte window. The 40000 bytes split into 16384 + 16384 + 7232, and
        // close adds an empty frame with flags 1.
        StreamState stream = new StreamState(session, 3, false, 65535);
        stream.sink.write(40000, bytes(40000));
        stream.sink.close();
        assertEquals("[16384/0/0/3, 16384/0/0/3, 7232/0/0/3, 0/0/1/3]", frames());
    }

    @Test
    public void flushDrainsAndCloseSendsTheRestWithEndStream() throws Exception {
        StreamState stream = new StreamState(session, 5, false, 65535);
        // Flush sends the buffered 1000 bytes as one frame without the end flag. At close, the
        // later 20500 bytes come out as 16384 and 3616, then 500 carrying flags 1.
        stream.sink.write(1000, bytes(1000));
        stream.sink.flush();
        assertEquals("[1000/0/0/5]", frames());
        stream.sink.write(20000, bytes(20000));
        stream.sink.write(500, bytes(500));
        stream.sink.close();
        assertEquals("[16384/0/0/5, 3616/0/0/5, 500/0/1/5]", frames());
    }

    @Test
    public void writerWaitsUntilTheWindowGrows() throws Exception {
        // A 10000-byte window lets only the first 10000 of the 30000 bytes out. After the window
        // grows, the remaining 20000 go as 16384 + 3616. No end frame follows because the sink is
        // never closed.
        StreamState stream = new StreamState(session, 3, false, 10000);
        Thread writer = blockedWrite(stream, new Throwable[1]);
        assertEquals("[10000/0/0/3]", frames());
        stream.addBytesToWriteWindow(65535);
        writer.join();
        assertEquals("[16384/0/0/3, 3616/0/0/3]", frames());
    }

    @Test
    public void errorCodeOrCloseEndsTheWait() throws Exception {
        // A zero window makes the write block before it sends anything.
        StreamState reset = new StreamState(session, 3, false, 0);
        Throwable[] failure = new Throwable[1];
        Thread writer = blockedWrite(reset, failure);
        // Resetting the stream wakes the blocked writer, which fails with a message naming the
        // error code.
        reset.closeLater(StreamError.CANCEL);
        writer.join();
        assertEquals("stream was reset: CANCEL", failure[0].getMessage());

        StreamState closed = new StreamState(session, 5, false, 0);
        writer = blockedWrite(closed, failure);
        // notifyAll needs the stream's monitor, the same lock the writer waits on. Setting closed
        // while holding it wakes the writer, which then fails with "stream closed". failure is
        // reused, so its slot now holds the second error.
        synchronized (closed) {
            closed.sink.closed = true;
            closed.notifyAll();
        }
        writer.join();
        assertEquals("stream closed", failure[0].getMessage());
    }

    @Test
    public void cancelTaskSkipsPushedBytesResetsTheStreamAndForgetsThePush() throws IOException {
        // Stream 2 is registered as a pushed stream first so the task has an entry to forget.
        session.pushRequests.add(2);
        DataBuffer pushed = bytes(100);
        // The task discards all 100 pushed bytes, removes stream 2 from pushRequests and writes
        // one type 3 frame; frames() reads that frame's 4-byte payload as the code.
        new StreamCancelTask(session, 2, pushed, 100, false).invoke();
        assertEquals(0, pushed.size);
        assertTrue(session.pushRequests.isEmpty());
        assertEquals("[4/3/0/2 code 8]", frames());
    }

    @Test
    public void adapterReportsTheNegotiatedProtocolOrNull() {
        AndroidSocketAdapter adapter = new AndroidSocketAdapter();
        // The adapter passes a real protocol name through. It reports null both for an empty name
        // and when the socket falls back to SSLSocket's default.
        assertEquals("h2", adapter.getSelectedProtocol(new FakeSocket("h2")));
        assertNull(adapter.getSelectedProtocol(new FakeSocket("")));
        assertNull(adapter.getSelectedProtocol(new FakeSocket(null)));
    }

    @Test
    public void configureProtocolsTurnsThePlatformRefusalIntoIOException() {
        // The IllegalArgumentException raised while configuring the socket is expected to become
        // the cause of an IOException with a fixed message.
        IOException e = assertThrows(IOException.class, () -> new AndroidSocketAdapter()
                .configureProtocols(new FakeSocket(null), "localhost", List.of(Protocol.HTTP_2)));
        assertEquals("Android internal error", e.getMessage());
        assertTrue(e.getCause() instanceof IllegalArgumentException);
    }

    private static DataBuffer bytes(int n) {
        DataBuffer buffer = new DataBuffer();
        // size is kept apart from the stored bytes and is set here to match the n zero bytes
        // written.
        buffer.bytes.write(new byte[n]);
        buffer.size = n;
        return buffer;
    }

    // starts a 30,000-byte write and returns once it waits for window
    private static Thread blockedWrite(StreamState stream, Throwable[] failure) throws InterruptedException {
        Thread writer = new Thread(() -> {
            try {
                stream.sink.write(30000, bytes(30000));
            } catch (Throwable e) {
                // An exception thrown in the writer thread would not reach join, so it is kept in
                // failure for the test to inspect.
                failure[0] = e;
            }
        });
        writer.start();
        // The loop ends only once the writer is parked without a timeout, which in these tests is
        // the sink waiting for window or for a change of stream state.
        while (writer.getState() != Thread.State.WAITING) {
            Thread.sleep(1);
        }
        return writer;
    }

    // the frames written so far as length/type/flags/stream, consuming them
    private String frames() throws IOException {
        List<String> frames = new ArrayList<>();
        while (!out.exhausted()) {
            // Each frame starts with a 24-bit length, read as one high byte and a 16-bit short. A
            // type byte, a flags byte and a 4-byte stream id follow.
            int length = (out.readByte() & 0xff) << 16 | (out.readShort() & 0xffff);
            String frame = length + "/" + out.readByte() + "/" + out.readByte() + "/" + out.readInt();
            // A length-4 frame of type 3 has its 4-byte payload read as a code; every other
            // payload is skipped unread.
            if (frame.startsWith("4/3/")) {
                frame += " code " + out.readInt();
            } else {
                out.skip(length);
            }
            frames.add(frame);
        }
        return frames.toString();
    }

    /** A TLS socket that reports a fixed ALPN result; null means the socket does not support ALPN. */
    private static final class FakeSocket extends SSLSocket {
        private final String protocol;

        FakeSocket(String protocol) {
            this.protocol = protocol;
        }

        @Override public String getApplicationProtocol() {
            // A null protocol defers to SSLSocket's own getApplicationProtocol instead of
            // reporting a value.
            return protocol == null ? super.getApplicationProtocol() : protocol;
        }

        /**
         * The remaining overrides exist only to make the abstract SSLSocket instantiable, and they
         * return fixed placeholder answers.
         */
        @Override public String[] getSupportedCipherSuites() { return null; }
        @Override public String[] getEnabledCipherSuites() { return null; }
        @Override public void setEnabledCipherSuites(String[] suites) {}
        @Override public String[] getSupportedProtocols() { return null; }
        @Override public String[] getEnabledProtocols() { return null; }
        @Override public void setEnabledProtocols(String[] protocols) {}
        @Override public SSLSession getSession() { return null; }
        @Override public void addHandshakeCompletedListener(HandshakeCompletedListener l) {}
        @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener l) {}
        @Override public void startHandshake() {}
        @Override public void setUseClientMode(boolean mode) {}
        @Override public boolean getUseClientMode() { return true; }
        @Override public void setNeedClientAuth(boolean need) {}
        @Override public boolean getNeedClientAuth() { return false; }
        @Override public void setWantClientAuth(boolean want) {}
        @Override public boolean getWantClientAuth() { return false; }
        @Override public void setEnableSessionCreation(boolean flag) {}
        @Override public boolean getEnableSessionCreation() { return true; }
    }
}
