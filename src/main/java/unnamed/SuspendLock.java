package unnamed;

import kotlinx.coroutines.sync.MutexImpl;

/**
 * A suspending lock taken without an owner: kotlinx's own Mutex. acquire gives Unit at once when
 * the lock is free, else suspends until release() (unlock waits for an owner that is never set).
 */
public final class SuspendLock extends MutexImpl {
    public SuspendLock() {
        // false: the lock starts unlocked.
        super(false);
    }
}
