package unnamed;

/** WritableState under the name some callers use. */
public final class MutableValue extends WritableState {
    /**
     * It behaves the same as WritableState and keeps the value as given.
     */
    public MutableValue(Object value) {
        super(value);
    }
}
