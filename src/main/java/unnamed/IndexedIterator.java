package unnamed;

import java.util.Iterator;

/** Iterator over positions 0 to size - 1 that can also step back. */
public abstract class IndexedIterator implements Iterator<Object> {
    /**
     * The position next returns, from 0 to size. hasNext is false at size and hasPrevious is false
     * at 0.
     */
    public int index;
    public final int size;

    /**
     * The starting index is not checked against size.
     */
    public IndexedIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    public boolean hasPrevious() {
        return this.index > 0;
    }

    public abstract Object previous();
}
