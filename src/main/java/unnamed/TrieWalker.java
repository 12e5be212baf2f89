package unnamed;

/** Walks a 32-way trie of the given height (levels, leaves included); leaves hold 32 elements. */
public final class TrieWalker extends IndexedIterator {
    public final Object[] root;
    public final int height;

    public TrieWalker(Object[] root, int index, int size, int height) {
        super(index, size);
        this.root = root;
        this.height = height;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            Failures.noSuchElement();
        }
        // next reads and then moves past; previous steps back and then reads, so calling one after
        // the other gives the same element.
        return elementAt(this.index++);
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            Failures.noSuchElement();
        }
        return elementAt(--this.index);
    }

    /** Each level above the leaves picks a child with the next 5 bits of the index. */
    private Object elementAt(int i) {
        Object[] node = this.root;
        // At height 1 the loop does not run, because the root is the leaf. At height 3 it shifts
        // by 10 and then 5: index 1000 takes child 0, then child 31, then element 8.
        for (int shift = 5 * (this.height - 1); shift > 0; shift -= 5) {
            node = (Object[]) node[(i >> shift) & 31];
        }
        return node[i & 31];
    }
}
