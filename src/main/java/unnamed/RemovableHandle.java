package unnamed;

/** Something that can be taken back out of where it was put. */
public interface RemovableHandle {
    /**
     * Called to undo the earlier addition, and returns nothing.
     */
    void remove();
}
