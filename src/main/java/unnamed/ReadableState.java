package unnamed;

/** A state the screens only read. */
public interface ReadableState {
    /**
     * Returns Object, so callers cast it to the type they expect.
     */
    Object getValue();
}
