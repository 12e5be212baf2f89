/*
 * Bidirectional iterator over a persistent vector stored as a trie of 32-wide leaves plus a tail
 * array. Positions below the trie size are served by a TrieWalker, and later positions come
 * straight from the tail. index always counts across both parts.
 */
package unnamed;

public final class VectorIterator extends IndexedIterator {
    public final TrieWalker trieIterator;
    public final Object[] tail;

    public VectorIterator(Object[] root, Object[] tail, int index, int size, int height) {
        super(index, size);
        this.tail = tail;
        // The trie size is the largest multiple of 32 below size. For example, size 70 gives 69 &
        // -32 = 64, so the tail holds 6 elements.
        int trieSize = (size - 1) & (-32);
        // The start index is clamped to the trie size, so an index inside the tail parks the
        // walker at its end.
        this.trieIterator = new TrieWalker(root, index > trieSize ? trieSize : index, trieSize, height);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Failures.noSuchElement();
            return null;
        }
        if (this.trieIterator.hasNext()) {
            index++;
            return this.trieIterator.next();
        }
        int i = this.index;
        this.index = i + 1;
        // Past the trie, index minus the trie size picks the tail slot. For example, index 66 with
        // trie size 64 reads tail[2].
        return this.tail[i - this.trieIterator.size];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            Failures.noSuchElement();
            return null;
        }
        int i = this.index;
        int trieSize = this.trieIterator.size;
        // Above the trie size, the previous element is still in the tail. At exactly the trie
        // size, it is the walker's last element.
        if (i > trieSize) {
            int newIndex = i - 1;
            this.index = newIndex;
            return this.tail[newIndex - trieSize];
        }
        this.index = i - 1;
        return this.trieIterator.previous();
    }
}
