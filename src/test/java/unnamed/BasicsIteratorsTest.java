/*
 * Tests the collection iterators and views by building their backing data directly: a two-level
 * trie with a tail, a counted IndexedList, an EntryMap with removed keys and a byte buffer.
 * KeyIterator fills ItemIterator's shared fields itself (list, lastReturned, expectedModCount,
 * cursor), so the tests see how skipping, removal and change detection rely on them.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;
import org.junit.Test;

public class BasicsIteratorsTest {
    /** Keys of an EntryMap, as a library subclass of ItemIterator walks them. */
    static final class KeyIterator extends ItemIterator {
        /**
         * expectedModCount is taken here, so any later change to the map makes remove throw;
         * skipRemoved puts the cursor past removed slots before the first next.
         */
        KeyIterator(EntryMap map) {
            list = map;
            lastReturned = -1;
            expectedModCount = map.modCount;
            skipRemoved();
        }

        Object next() {
            // The cursor is recorded as lastReturned and advanced, then skipRemoved moves past
            // removed slots, so after "c" hasNext is false.
            lastReturned = cursor++;
            skipRemoved();
            return ((EntryMap) list).keys[lastReturned];
        }
    }

    @Test
    public void vectorIteratorWalksTrieAndTailBothWays() {
        // Indexes 0 to 63 fill two 32-slot leaves under root (i >> 5 picks the leaf, i & 31 the
        // slot; 40 goes to leaf 1, slot 8), and 64 to 69 go to tail slots 0 to 5.
        Object[] root = new Object[32];
        Object[] tail = new Object[32];
        for (int i = 0; i < 70; i++) {
            if (i < 64) {
                if (root[i >> 5] == null) {
                    root[i >> 5] = new Object[32];
                }
                ((Object[]) root[i >> 5])[i & 31] = i;
            } else {
                tail[i - 64] = i;
            }
        }
        VectorIterator it = new VectorIterator(root, tail, 0, 70, 2);
        for (int i = 0; i < 70; i++) {
            assertEquals(i, it.next());
        }
        assertThrows(NoSuchElementException.class, it::next);
        // next ran off the end without moving, so previous starts at 69 and walks back to 0.
        for (int i = 69; i >= 0; i--) {
            assertEquals(i, it.previous());
        }
        assertThrows(NoSuchElementException.class, it::previous);
    }

    @Test
    public void subListViewMapsWindowsBackToSource() {
        IndexedList source = new IndexedList() {
            public int elementCount() { return 10; }
            public Object get(int index) { return index * 10; }
        };
        // The window [2, 8) has size 6, and its index 0 is source index 2, value 20.
        SubListView view = new SubListView(source, 2, 8);
        assertEquals(6, view.size());
        assertEquals(20, view.get(0));
        // A sublist of a view points at the source with offsets added: view (1, 3) is source 3 and
        // 4, values 30 and 40.
        SubListView inner = (SubListView) view.subList(1, 3);
        assertSame(source, inner.source);
        assertEquals(Arrays.asList(30, 40), inner);
        // End 11 passes the source's 10 elements, a reversed range is an argument error, and index
        // 6 equals the view's size.
        assertThrows(IndexOutOfBoundsException.class, () -> new SubListView(source, 5, 11));
        assertThrows(IllegalArgumentException.class, () -> view.subList(4, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> view.get(6));
    }

    @Test
    public void itemIteratorSkipsRemovesAndDetectsChanges() {
        EntryMap map = new EntryMap(new Object[] {"a", "b", "c"}, false);
        map.removeKeyAt(1);
        KeyIterator it = new KeyIterator(map);
        assertEquals("a", it.next());
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        it.remove();
        // remove marks c, at index 2, removed by a negative hash; a second remove with nothing
        // newly returned throws.
        assertTrue(map.hashes[2] < 0);
        assertThrows(IllegalStateException.class, it::remove);

        EntryMap other = new EntryMap(new Object[] {"x", "y"}, false);
        KeyIterator changed = new KeyIterator(other);
        changed.next();
        // The removal after construction changes modCount, so remove throws.
        other.removeKeyAt(1);
        assertThrows(ConcurrentModificationException.class, changed::remove);
    }

    @Test
    public void getShortAtReadsAtOffsetUpToLimit() {
        ItemIterator table = new ItemIterator() {};
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // 513 is 0x0201, written big-endian at bytes 4 and 5; with lastReturned 2 and
        // expectedModCount 4, getShortAt(2) is expected to read it and getShortAt(4) to give 0.
        buffer.putShort(4, (short) 513);
        table.list = buffer;
        table.lastReturned = 2;
        table.expectedModCount = 4;
        assertEquals(513, table.getShortAt(2));
        assertEquals(0, table.getShortAt(4));
    }

    @Test
    public void noRemoveIteratorRefusesRemove() {
        // Only hasNext and next are given, so remove is the inherited one.
        NoRemoveIterator it = new NoRemoveIterator(0) {
            public boolean hasNext() { return false; }
            public Object next() { return null; }
        };
        assertThrows(UnsupportedOperationException.class, it::remove);
    }
}
