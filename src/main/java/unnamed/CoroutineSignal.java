package unnamed;

/** Kotlin's COROUTINE_SUSPENDED marker under a second name. */
public final class CoroutineSignal {
    /**
     * The same object, so identity checks against either name agree.
     */
    public static final Object COROUTINE_SUSPENDED = CoroutineMarker.COROUTINE_SUSPENDED;
}
