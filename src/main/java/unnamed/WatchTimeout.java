package unnamed;

/** The timeout around a stream's waits and writes; when it fires the stream is cancelled. */
public final class WatchTimeout extends okio.AsyncTimeout {
    public final StreamState stream;

    public WatchTimeout(StreamState stream) {
        this.stream = stream;
    }

    @Override
    protected void timedOut() {
        // Runs on okio's watchdog thread; it hands the stream CANCEL to close it.
        stream.closeLater(StreamError.CANCEL);
    }
}
