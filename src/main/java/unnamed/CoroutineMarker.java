package unnamed;

/** Kotlin's COROUTINE_SUSPENDED marker that a suspending call returns when it suspends. */
public final class CoroutineMarker {
    /**
     * Compare by identity: a call that returns this object has suspended.
     */
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
