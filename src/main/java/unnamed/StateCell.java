package unnamed;

/** WritableState under the name some callers use. */
public final class StateCell extends WritableState {
    /**
     * Same as WritableState(value); the subclass adds only the name.
     */
    public StateCell(Object value) {
        super(value);
    }
}
