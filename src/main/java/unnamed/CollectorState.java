package unnamed;

/** Where an awaited value is collected. */
public final class CollectorState {
    /**
     * Null until a value is collected, so a collected null looks the same.
     */
    public Object value;
}
