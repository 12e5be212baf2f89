/*
 * A base iterator over an EntryMap. cursor walks the slots and skips those whose hash is negative,
 * expectedModCount detects changes made outside the iterator, and lastReturned lets remove delete
 * the slot handed out last, once. getShortAt reuses the same fields to read a ByteBuffer:
 * expectedModCount is the limit and lastReturned is the base offset.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class ItemIterator {
    public int cursor;
    public int expectedModCount;
    public int lastReturned;
    public Object list;

    public ItemIterator() {
        // Creates the shared pool on the first construction only. The int constructor skips this
        // step.
        if (WorkManagerConfig.pool == null) {
            WorkManagerConfig.pool = new WorkManagerConfig(28);
        }
    }

    public int getShortAt(int i) {
        // With a limit of 4 and a base of 10, i = 2 reads the short at offset 12, and i = 4
        // returns 0.
        return i < this.expectedModCount ? ((ByteBuffer) this.list).getShort(this.lastReturned + i) : 0;
    }

    public void checkForComodification() {
        if (((EntryMap) this.list).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipRemoved() {
        EntryMap entryMap;
        while (this.cursor < (entryMap = (EntryMap) this.list).size) {
            // A negative hash marks a removed slot. The loop stops at the first live slot or at
            // size.
            if (entryMap.hashes[this.cursor] >= 0) {
                return;
            }
            this.cursor++;
        }
    }

    public boolean hasNext() {
        return this.cursor < ((EntryMap) this.list).size;
    }

    public void remove() {
        EntryMap entryMap = (EntryMap) this.list;
        checkForComodification();
        if (this.lastReturned != -1) {
            entryMap.checkIsMutable();
            entryMap.removeKeyAt(this.lastReturned);
            // Reset to -1, so a second remove without next() fails. The own change is then taken
            // as the new expected count.
            this.lastReturned = -1;
            this.expectedModCount = entryMap.modCount;
            return;
        }
        CoroutineIntrinsics.fail("Call next() before removing element from the iterator.");
    }

    public ItemIterator(int i) {
    }
}
