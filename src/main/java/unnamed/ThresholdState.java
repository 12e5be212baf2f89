package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** A counter and the limit it is held under. */
public final class ThresholdState {
    public final AtomicInteger current;
    public final AtomicInteger limit;

    /**
     * current starts at 0; both are atomic, so several threads may read and change them.
     */
    public ThresholdState(int limit) {
        this.current = new AtomicInteger();
        this.limit = new AtomicInteger(limit);
    }
}
