package unnamed;

import java.util.AbstractList;

/** A read-only java List over elementCount and get. */
public abstract class IndexedListBase extends AbstractList<Object> implements IndexedList {
    public final int kind;

    public IndexedListBase(int kind) {
        this.kind = kind;
    }

    /**
     * Final so size always agrees with elementCount; AbstractList's iteration reads both.
     */
    @Override
    public final int size() {
        return elementCount();
    }
}
