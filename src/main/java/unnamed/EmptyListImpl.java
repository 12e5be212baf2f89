package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty list: Java's own. */
public final class EmptyListImpl {
    /**
     * Immutable: adding or removing throws UnsupportedOperationException.
     */
    public static final List<Object> INSTANCE = Collections.emptyList();
}
