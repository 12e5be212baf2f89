package unnamed;

import java.util.HashMap;

/** The values a scope provides by key. */
public final class ScopeContext {
    public final HashMap<ContextKey, Object> provided = new HashMap<>();

    /** The value provided for key, else key's default. */
    public Object get(ContextKey key) {
        // Uses containsKey rather than a null check, so a provided null is returned instead of the
        // default.
        return provided.containsKey(key) ? provided.get(key) : key.defaultValue();
    }
}
