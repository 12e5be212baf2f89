package unnamed;

/** An HTTP/2 error code, as RST_STREAM carries it. */
public enum StreamError {
    /**
     * 0x8 is the CANCEL error code HTTP/2 defines for RST_STREAM.
     */
    CANCEL(0x8);

    public final int code;

    StreamError(int code) {
        this.code = code;
    }
}
