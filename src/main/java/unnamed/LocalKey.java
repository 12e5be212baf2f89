package unnamed;

/** A composition local; nothing provides another value, so it always has this one. */
public final class LocalKey {
    public final Object value;

    public LocalKey(Object value) {
        this.value = value;
    }
}
