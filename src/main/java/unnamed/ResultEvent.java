package unnamed;

/** An event carrying a result payload. */
public final class ResultEvent {
    /**
     * Untyped, so the receiver casts it to the result it expects.
     */
    public final Object payload;

    public ResultEvent(Object payload) {
        this.payload = payload;
    }
}
