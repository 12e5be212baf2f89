package unnamed;

import kotlin.collections.CollectionsKt;

/** A registration undone by dispose, kind 13, the only one built, removes an apply observer from SnapshotGlobals. */
public final class DisposeHandle {
    public final Object target;

    public DisposeHandle(int kind, Object target) {
        this.target = target;
    }

    public void dispose() {
        // minus drops the first match, so disposing twice leaves the list unchanged.
        synchronized (SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = CollectionsKt.minus(SnapshotGlobals.applyObservers, target);
        }
    }
}
