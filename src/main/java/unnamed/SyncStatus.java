package unnamed;

/** What the main screen shows of the view-model's work: whether it is busy, and the last outcome. */
public final class SyncStatus {
    public final boolean busy;
    public final Note note;

    /**
     * Both are kept as given; nothing here checks note for null.
     */
    public SyncStatus(boolean busy, Note note) {
        this.busy = busy;
        this.note = note;
    }
}
