package unnamed;

/** Base of a recorder that queues entry changes and applies them under the snapshot lock (kind 2: ChangeRecorder). */
public abstract class RecorderBase {
    /**
     * This is the same object as SnapshotGlobals.lock, shared by every recorder rather than one
     * per instance.
     */
    public final Object lock = SnapshotGlobals.lock;

    /**
     * kind is not kept.
     */
    public RecorderBase(int kind) {}

    public abstract void enqueueRemoval(TrackedEntry request);

    public abstract void flush();

    public abstract void clear();

    public abstract ValueCallback callbackFor(TrackedEntry request);

    public abstract void release(TrackedScope request);
}
