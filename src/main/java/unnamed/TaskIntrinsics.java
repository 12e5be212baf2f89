/*
 * Thin Java entry points to kotlin's coroutine intrinsics, taking the receiver first.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** kotlin's coroutine intrinsics: create a block's coroutine, and intercept a continuation. */
public final class TaskIntrinsics {
    public static Continuation<kotlin.Unit> create(Object receiver, Continuation completion, Function2 block) {
        // The coroutine is created but neither started nor intercepted, so resuming it runs block
        // on the caller's thread.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    public static Continuation<Object> intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
