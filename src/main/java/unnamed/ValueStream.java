package unnamed;

/** WritableState under the name some callers use. */
public final class ValueStream extends WritableState {
    public ValueStream(Object value) {
        super(value);
    }
}
