package unnamed;

import kotlinx.coroutines.internal.Symbol;

/** Marks of a delayed task. */
public final class DelayedConstants {
    /** The heap slot of a task that was removed: it joins no heap again. */
    public static final Object REMOVED = new Symbol("REMOVED_TASK");
}
