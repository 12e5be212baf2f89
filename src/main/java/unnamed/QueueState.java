package unnamed;

/** The state of an event queue: 1 once it is closed and takes no more tasks. */
public final class QueueState {
    public static final long STATE_OFFSET;
    public volatile int state;

    static {
        try {
            // The offset lets state be compared and swapped in place, so renaming the field breaks
            // this lookup.
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(QueueState.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
