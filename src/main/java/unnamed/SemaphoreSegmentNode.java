package unnamed;

/** A segment of a semaphore's waiter list, linked to the one before it. */
public final class SemaphoreSegmentNode {
    public final long id;
    /**
     * Links run backwards only, as a segment holds no link to the one after it.
     */
    public final SemaphoreSegmentNode prev;
    public final int pointers;

    public SemaphoreSegmentNode(long id, SemaphoreSegmentNode prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
