package unnamed;

/** A dispatcher's own failure to take a task, wrapped. */
public final class DispatchException extends RuntimeException {
    /**
     * The same throwable as getCause(), kept as a field for direct access.
     */
    public final Throwable wrapped;

    public DispatchException(Throwable wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }
}
