package unnamed;

/** A queued add of a value under a key. */
public final class AddAction implements PendingAction {
    /**
     * Nothing here checks key or value; either may be null.
     */
    public final Object key;
    public final Object value;

    public AddAction(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
