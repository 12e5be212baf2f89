/*
 * Window onto a range of an IndexedList that reads through to the source on each get.
 */
package unnamed;

import java.util.List;

public final class SubListView extends IndexedListBase {
    public final IndexedList source;
    public final int startIndex;
    public final int length;

    public SubListView(IndexedList source, int startIndex, int endIndex) {
        super(0);
        this.source = source;
        this.startIndex = startIndex;
        // checkRange runs against the source's element count before length is set from the two
        // indexes.
        CommonUtils.checkRange(startIndex, endIndex, source.elementCount());
        this.length = endIndex - startIndex;
    }

    @Override
    public final int elementCount() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        CommonUtils.checkIndex(index, this.length);
        // Example: with startIndex 2, get(1) reads source index 3.
        return this.source.get(this.startIndex + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        CommonUtils.checkRange(fromIndex, toIndex, this.length);
        int offset = this.startIndex;
        // A sub-list of a view points straight at the original source. For example, startIndex 2
        // and subList(1, 3) give a view of source indexes 3 and 4.
        return new SubListView(this.source, fromIndex + offset, offset + toIndex);
    }
}
