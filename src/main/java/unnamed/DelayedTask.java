/*
 * A task ordered by delayNanos inside a DelayedHeap. The _heap field holds the owning heap, the
 * REMOVED marker or nothing. Both remove and tryAddTo lock the task first and the heap second.
 * tryAddTo returns 0 when it added the task, 1 when the queue state is 1 and 2 when the task was
 * already removed. Once a task is removed it cannot be re-attached through setHeap.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, RemovableHandle {
    public long delayNanos;
    /**
     * Stays -1 until the task is placed. remove passes it to removeAt, so it has to match the
     * task's slot in the heap.
     */
    public int heapIndex;
    private volatile Object _heap;

    public DelayedTask(long delayNanos) {
        this.delayNanos = delayNanos;
        this.heapIndex = -1;
    }

    @Override
    public final void remove() {
        // The locks are taken task first, then heap, in the same order as tryAddTo, so the two
        // methods cannot deadlock each other.
        synchronized (this) {
            if (this._heap == DelayedConstants.REMOVED) {
                return;
            }
            DelayedHeap delayedHeap = null;
            if (this._heap instanceof DelayedHeap) {
                delayedHeap = (DelayedHeap) this._heap;
            }
            if (delayedHeap != null) {
                synchronized (delayedHeap) {
                    // _heap is checked again under the heap lock, so the index is used only while
                    // the task is still attached.
                    if (this._heap instanceof DelayedHeap) {
                        delayedHeap.removeAt(this.heapIndex);
                    }
                }
            }
            // Set even when the task had no heap. After this, tryAddTo returns 2 and setHeap
            // fails.
            this._heap = DelayedConstants.REMOVED;
        }
    }

    public final int tryAddTo(long now, DelayedHeap delayedHeap, QueueState queueState) {
        synchronized (this) {
            if (this._heap == DelayedConstants.REMOVED) {
                return 2;
            }
            synchronized (delayedHeap) {
                DelayedTask[] items = delayedHeap.items;
                DelayedTask head = items != null ? items[0] : null;
                // A queue state of 1 stops the add before the heap or the task changes.
                if (UnsafeAccess.UNSAFE.getIntVolatile(queueState, QueueState.STATE_OFFSET) == 1) {
                    return 1;
                }
                // An empty heap takes now as its base time. Otherwise the base only moves up, to
                // the lesser of now and the head's delay: head 100, now 150 and base 80 give
                // base 100.
                if (head == null) {
                    delayedHeap.baseTime = now;
                } else {
                    long headDelay = head.delayNanos;
                    // Times are compared through their difference, not directly, so the order
                    // still holds if the long values wrap around.
                    if (headDelay - now < 0) {
                        now = headDelay;
                    }
                    if (now - delayedHeap.baseTime > 0) {
                        delayedHeap.baseTime = now;
                    }
                }
                // A task due before the base is moved up to it: base 100 and delay 90 give a delay
                // of 100.
                if (this.delayNanos - delayedHeap.baseTime < 0) {
                    this.delayNanos = delayedHeap.baseTime;
                }
                delayedHeap.add(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        DelayedTask delayedTask = (DelayedTask) obj;
        // Only the sign of the difference is used, so this ordering matches the wrap-tolerant
        // comparisons in tryAddTo.
        long diff = this.delayNanos - delayedTask.delayNanos;
        if (diff > 0) {
            return 1;
        }
        return diff < 0 ? -1 : 0;
    }

    public final void setHeap(DelayedHeap delayedHeap) {
        if (this._heap != DelayedConstants.REMOVED) {
            this._heap = delayedHeap;
            return;
        }
        // A removed task cannot be attached to a heap again.
        CoroutineIntrinsics.require("Failed requirement.");
    }

    public String toString() {
        return "Delayed[nanos=" + this.delayNanos + ']';
    }
}
