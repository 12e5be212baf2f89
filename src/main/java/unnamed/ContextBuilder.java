package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

/** Builds the context of a new coroutine or of a context switch. */
public final class ContextBuilder {
    /** The scope's context plus the given one, as kotlinx gives a new coroutine. */
    public static CoroutineContext combine(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }

    /** old plus added, a copyable element of old merged with added's of its key, or copied for a new coroutine. */
    public static CoroutineContext foldCopies(CoroutineContext old, CoroutineContext added, boolean isNewCoroutine) {
        // Starts from old plus added, then replaces each copyable element of old: merged with
        // added's element of the same key, or copied for a new coroutine.
        return old.fold(old.plus(added), (acc, element) -> {
            if (!(element instanceof CopyableThreadContextElement)) {
                return acc;
            }
            CopyableThreadContextElement copyable = (CopyableThreadContextElement) element;
            CoroutineContext.Element newer = added.get(element.getKey());
            return newer != null ? acc.plus((CoroutineContext) copyable.mergeForChild(newer))
                    : isNewCoroutine ? acc.plus((CoroutineContext) copyable.copyForChild()) : acc;
        });
    }
}
