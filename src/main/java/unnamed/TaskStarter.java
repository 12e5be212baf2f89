package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/** Runs a block in a scoped coroutine on the current thread, giving its result or the suspended marker. */
public final class TaskStarter {
    public static Object runUndispatched(ScopeCoroutine task, boolean alwaysRethrow, Object receiver, Function2 block) {
        // Both variants give COROUTINE_SUSPENDED when the block suspends; only the second treats
        // the coroutine's own timeout apart from other failures.
        return alwaysRethrow ? UndispatchedKt.startUndispatchedOrReturn(task, receiver, block)
                : UndispatchedKt.startUndispatchedOrReturnIgnoreTimeout(task, receiver, block);
    }
}
