package unnamed;

/** Elements read by index. */
public interface IndexedList {
    /**
     * Valid indexes for get are 0 to elementCount() - 1.
     */
    int elementCount();

    Object get(int index);
}
