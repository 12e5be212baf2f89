package unnamed;

/** A per-thread slot for a shared value (kind 28: a pool). */
public final class LocalSlot extends ThreadLocal<Object> {
    /**
     * Each thread sees its own value; get gives null until put is called on that thread.
     */
    public LocalSlot(int kind) {}

    public void put(Object value) {
        set(value);
    }
}
