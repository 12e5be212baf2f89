package unnamed;

/** A queued removal of a key. */
public final class RemoveAction implements PendingAction {
    /**
     * May be null, as the constructor does not check it.
     */
    public final Object key;

    public RemoveAction(Object key) {
        this.key = key;
    }
}
