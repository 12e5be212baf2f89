/*
 * Lets Java run a block in a new coroutine scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx's coroutineScope, called with the continuation last. */
public final class Scopes {
    public static Object coroutineScope(Function2 block, Continuation continuation) {
        // Returns the block's result or the suspension marker.
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
