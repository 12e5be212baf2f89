/*
 * Queues add and remove actions in a list and applies them to a map under the inherited lock when
 * flushed. The constructor registers an apply observer with the global snapshot state and wraps it
 * in a dispose handle that clear() disposes. callbackFor hands out one cached callback per entry.
 * release drops that cached entry, queues a removal and flushes at once.
 */
package unnamed;

import java.util.ArrayList;

public final class ChangeRecorder extends RecorderBase {
    /**
     * Target of flushed actions; every read or write of it in this class happens under lock.
     */
    public final ObjectMap mutex = TimestampUtilsKt.newMap();
    /**
     * Actions queued since the last flush, applied in insertion order.
     */
    public final ArrayList pendingActions = new ArrayList<>();
    public final ObjectSet pendingRequests;
    public final ObjectMap requestCache;
    public final DisposeHandle flushHandler;

    public ChangeRecorder() {
        super(2);
        this.pendingRequests = new ObjectSet();
        this.requestCache = new ObjectMap();
        ApplyObserver callback = new ApplyObserver(9, this);
        SnapshotGlobals.advanceGlobal(SnapshotGlobals.defaultAction);
        synchronized (SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = ListOps.plus(SnapshotGlobals.applyObservers, callback);
        }
        this.flushHandler = new DisposeHandle(13, callback);
    }

    @Override
    public final void enqueueRemoval(TrackedEntry request) {
        RemoveAction action = new RemoveAction(request);
        this.pendingActions.add(action);
    }

    @Override
    public final void flush() {
        synchronized (lock) {
            ArrayList actions = this.pendingActions;
            int len = actions.size();
            for (int i = 0; i < len; i++) {
                PendingAction action = (PendingAction) actions.get(i);
                if (action instanceof AddAction) {
                    TimestampUtilsKt.add(this.mutex, ((AddAction) action).key, ((AddAction) action).value);
                } else if (action instanceof RemoveAction) {
                    TimestampUtilsKt.remove(this.mutex, ((RemoveAction) action).key);
                } else {
                    // Only AddAction and RemoveAction are handled; any other action type throws.
                    throw new UnmatchedBranchError();
                }
            }
        }
        // The queue is emptied after the lock is released, once every action has been applied.
        this.pendingActions.clear();
    }

    @Override
    public final void clear() {
        // Disposes the handle holding the apply observer before emptying the queue, the cache and
        // the map.
        this.flushHandler.dispose();
        this.pendingActions.clear();
        this.requestCache.clear();
        synchronized (lock) {
            this.mutex.clear();
        }
    }

    @Override
    public final ValueCallback callbackFor(TrackedEntry request) {
        ObjectMap cache = this.requestCache;
        ValueCallback value = (ValueCallback) cache.get(request);
        if (value == null) {
            value = new IndexedCallback(15, this, request);
            // A negative slot index is complemented to give the slot to write, e.g. -4 becomes 3.
            int idx = cache.findSlot(request);
            if (idx < 0) {
                idx = ~idx;
            }
            cache.keys[idx] = request;
            cache.values[idx] = value;
        }
        return value;
    }

    @Override
    public final void release(TrackedScope request) {
        // Dropping the cached callback means a later callbackFor for the same entry builds a new
        // one.
        this.requestCache.remove(request);
        enqueueRemoval(request);
        flush();
    }
}
