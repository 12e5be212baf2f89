/*
 * Function reference object that turns a two-argument call into acquiring a SuspendLock with the
 * given continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LockWithoutOwnerRef extends FunctionRef implements BinaryFunction {
    public static final LockWithoutOwnerRef INSTANCE = new LockWithoutOwnerRef(2, SleepUtilsKt.class, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);

    @Override
    public final Object invoke(Object mutex, Object continuation) {
        Object result = ((SuspendLock) mutex).acquire((ResumeHandle) continuation);
        // A suspending acquire returns the suspension marker unchanged; any other result becomes
        // Unit, so an immediate acquire yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public LockWithoutOwnerRef(int position, Class owner, String functionName, String functionSignature, int flags) {
        super(position, owner, functionName, functionSignature, flags);
    }
}
