package unnamed;

/** A key of a scope value, with the factory of its default (kind 1: made once and shared). */
public final class ContextKey {
    public final Func0 factory;
    private Object defaultValue;

    public ContextKey(int kind, Func0 factory) {
        this.factory = factory;
    }

    public synchronized Object defaultValue() {
        // Made on the first call and kept; a factory that returns null is called again on every
        // call.
        if (defaultValue == null) {
            defaultValue = factory.invoke();
        }
        return defaultValue;
    }
}
